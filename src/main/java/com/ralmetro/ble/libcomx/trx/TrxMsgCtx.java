/*
 * Tracks one message as it walks a chain of handlers, with one state record per slot in an array
 * sized to the chain plus a tail slot. reset fills the slots in walk order from a starting
 * handler. deliver then calls each handler in turn: post or skip passes the message forward, pend
 * stops the loop until a later call, and done finishes a slot and turns the walk backwards toward
 * slot 0. handlerStackPos is the shared cursor, moved by post and done under the object lock, and
 * delivering keeps nested calls from starting a second loop.
 */
package com.ralmetro.ble.libcomx.trx;

import java.util.HashMap;

/***********************************************************************************************************************
 * TrxMsgCtx - 消息上下文(Message context). 
 * TRX的消息分为发送消息(Tx msg)和接收消息(Rx msg)两方面（线程安全的）。TrxMsgCtx管理一条消息在Chain中的生命周期。
 * 消息在Chain中的流动顺序从first Handler到last Handler都称为正向(顺向)流动(forward)； 
 * 取反地,消息如果完成处理结果(done)将返回，则称为反向流动(backwards). 
 * 顺向(forward)处理好了是要反向(backwards)通知Chain消息处理结果的,反向(backwards)通知也即是从last Handler到first Handler的一个过程. 
 **********************************************************************************************************************/
public class TrxMsgCtx{
	
	public static class HandlerState{
		public ITrxHandler handler;   
		public String name;  
		public boolean pending;               //表示pend并没有执行完毕; 
		public boolean pendingInBackwards; //在backwards阶段pend; 
		public boolean posted;      
		public boolean finished;    
		/**
		 * Set by skip(), which posts the input unchanged; on the backwards pass such a slot is
		 * finished with done() and its completion callback is not called.
		 */
		public boolean skipped;          //post and skipped;

		/**
		 * tag and tagValue can be read or written only by the handler in the current slot;
		 * otherwise getters return null or 0 and setters return false.
		 */
		public int tagValue;
		public Object tag;                 //引用的是handler层自己的msg;  
		public Object inputMsg;
		public Object outputMsg;	
	}	
	
	private final TrxChain trxChain; 
	/**
	 * Its length is fixed at construction; reset throws if the chain's handlerList has since grown
	 * past length minus one.
	 */
	private final HandlerState[] handlerStateStack;
	private int handlerStackSize;   //Chain中消耗的handler数量。 
	/**
	 * post moves it up by one and done moves it down by one; done at slot 0 marks the end of the
	 * walk instead.
	 */
	private int handlerStackPos;    //消息当前流动的点.
	
	private boolean txMsg;          //消息是要发送的还是接收的消息流； 
	
	public boolean disposed = false;
	
	public boolean backwards = false;       //如果未finished,则先post, post->done ==> backwards.
	public boolean backwardsComplete = false;

	/**
	 * While a loop runs, post and done called from inside a handler callback only move the cursor
	 * and let that loop pick up the next slot.
	 */
	public boolean delivering = false;
	
	public HashMap<Object, Object> tags = null; //reset的时候清空;   
	                                     //可放在需要TrxMsgCtx间传递的信息;
	
	public TrxMsgCtx(TrxChain trxChain) {
		this.trxChain = trxChain;
		
		//比通道上的handler数量多一个位置，用于tail handler；
		handlerStateStack = new HandlerState[trxChain.handlerList.size() + 1];
		
		for(int i = 0; i < handlerStateStack.length; i++){
			handlerStateStack[i] = new HandlerState();
		}
		
		handlerStackSize = 0;
		handlerStackPos = 0;			
	}
		
	/**
	 * Forward, each handler gets onTx or onRx with its input; backwards, it gets the completion
	 * callback with its input and output. After each call the slot must be finished, posted or
	 * pending, else this throws.
	 */
	public void deliver(){
		delivering = true;
		
		for(;;){ 
			if(backwardsComplete){      //backwards Complete; 
				break;
			}
		
			HandlerState state = handlerStateStack[handlerStackPos];
			ITrxHandler handler = state.handler;
			Object inputMsg = state.inputMsg;
			
			if(backwards == false){
				try {
					if(this.txMsg)
						handler.onTx(this, inputMsg);
					else
						handler.onRx(this, inputMsg);					
				} catch (Throwable e) {
					// An exception goes to the same handler's onException, and the slot state
					// check below still runs afterwards.
					handler.onException(this, e);
				}				
			}else{
				Object outputMsg = state.outputMsg;
				
				if(state.skipped) { //没有必要调用, 直接done; 
					done(handler); 
				} else try {
					if(this.txMsg)
						handler.onPostTxComplete(this, inputMsg, outputMsg);
					else
						handler.onPostRxComplete(this, inputMsg, outputMsg);					
				} catch (Throwable e) {
					handler.onException(this, e);
				}
				
				// A handler that pended in its completion callback halts the loop; its later
				// done() restarts delivery.
				if(state.pendingInBackwards) //在反向阶段pend; 
					break;
			}
			
			// state is the slot just called even if post or done already moved the cursor, so
			// continue reads the new slot.
			if(state.finished) { 
				continue;            //继续执行.
			} else if(state.posted && !backwards) {
				continue; 
			}else if(state.pending && !backwards) {
				// The pending handler later calls post or done, which restarts deliver from the
				// current slot.
				break;               //中断消息传输; 等待pend(msg)的传递函数执行.
			}else {
				throw new RuntimeException( //抛出异常,怀疑implementor错误地处理消息
						 "The handler did NOT handle the message by calling msgCtx.post() or  "
						+"msgCtx.pend() or msgCtx.done(): <"
						+ state.name + "@" + handler.hashCode() 
						+ ">  " + this 
						+ "  #" + Thread.currentThread().getId()
						);	
			}
		} 

		delivering = false;
		
		// Only a full unwind recycles the context and lets a deferred chain close proceed.
		if(backwardsComplete){
			trxChain.recycleMsgCtx(this); 
			
			if(trxChain.pendingCloseRequest)
				trxChain.close(false);			
		}
	}
	
	/**
	 * Example with stack B, C, tail: tail's done moves the cursor to C, C's done to B, and B's
	 * done at slot 0 sets backwardsComplete. Calls from a handler that is not current, or for a
	 * finished slot, are ignored.
	 */
	public void done(ITrxHandler handler) {	        			
		if(disposed)
			return;
					
		synchronized(this) { 
			final HandlerState state = handlerStateStack[handlerStackPos];
			
			//TODO 是否可以删除或报告错误?
			if(state.handler != handler) 
				return;
			
			if(state.finished)
				return;
			
			if(backwards == false) 
				backwards = true;
			
			state.finished = true;
			
			if(handlerStackPos > 0){ //回到Last Handler到First Handler
				handlerStackPos--;
			}else
				backwardsComplete = true;

			// Outside a running loop, this call resumes delivery itself while still holding the
			// lock.
			if(delivering) //so, delivering used as NOT matter, just control one thread.
				return;		
			
			// 如果不在移交消息,则开始递交消息
			deliver();			
		}
	}
	
	/**
	 * @return the trxChain
	 */
	public TrxChain getChain() {
		return trxChain;
	}

	public ITrxHandler getCurrent() {
		synchronized(this) {
			return handlerStateStack[handlerStackPos].handler;
		}
	}
	
	public Object getInputMsg() {
		Object msg = null;
		if(handlerStackPos < handlerStackSize && handlerStackPos >= 0)
			msg = handlerStateStack[handlerStackPos].inputMsg;
		
		return msg;		
	}

	public Object getOutputMsg() {
		Object msg = null;
		if(handlerStackPos < handlerStackSize && handlerStackPos >= 0)
			msg = handlerStateStack[handlerStackPos].outputMsg;
		
		return msg;		
	}
		
	public synchronized Object getTag(Object key) {
		Object ret = null;
		
		if(tags != null) {
			ret = tags.get(key);
		}

		return ret;
	}

	public int getTagValue(ITrxHandler handler) {
		synchronized(this) {
			HandlerState state = handlerStateStack[handlerStackPos];
			if(state.handler == handler){
				return state.tagValue;
			}
		}			

		return 0;
	}
	
	public Object getTag(ITrxHandler handler) {
		synchronized(this) {
			HandlerState state = handlerStateStack[handlerStackPos];
			if(state.handler == handler){
				return state.tag;
			}
		}			

		return null;
	}	

	public boolean isCurrent(ITrxHandler handler){
		synchronized(this) { 
			return handlerStateStack[handlerStackPos].handler == handler;
		}
	}

	/**
	 * Forward and backwards pends use separate flags because deliver tests them at different
	 * points; pending on a finished slot throws.
	 */
	public void pend(ITrxHandler handler) {		              
		synchronized(this) {
			HandlerState state = handlerStateStack[handlerStackPos];
			
			//是否删除,报不报错?
			if(state.handler != handler) 
				return;
			
			if(state.finished){
				throw new RuntimeException(
						"the handler has already finished: " +
						state.name + "  @  " + this);
			}
	
			if(backwards == false) {
				state.pending = true;
			}else
				this.handlerStateStack[handlerStackPos].pendingInBackwards = true;
		}
	}
	
	public void post(ITrxHandler handler, Object msg) {	       			
		post(handler, msg, false);	
	}
	
	
	/**
	 * Disabled entries and every entry before the start are left out. Rx walks handlerList front
	 * to back then appends the tail: list A, B, C starting at B gives B, C, tail. Tx walks back to
	 * front: starting at the tail gives tail, C, B, A, while starting at B gives B, A.
	 */
	public void reset(ITrxHandler handler, boolean txMsg) { 			
		//@Note: handlerStack数量不能变化. 理论为所跟Chain的HandlerList的个数+1;
		
		int handlerListSize = this.trxChain.handlerList.size();
		if(this.handlerStateStack.length < handlerListSize + 1){
			throw new RuntimeException("handlerStack.length < " + handlerListSize);
		}
		
		for(HandlerState state : handlerStateStack){
			state.handler = null;		
			state.name = null;			
			state.inputMsg = null;			
			state.outputMsg = null;			
			state.tag = null;
			state.tagValue = 0;
			state.skipped = false;
			state.pendingInBackwards = false; 
			state.pending = false; 
			state.finished = false; 
			state.posted = false; 
		}
		
		int size = 0;
		boolean startingPointFound = false;
		
		if(txMsg) {
			
			if(this.trxChain.tailHandler == handler){
				this.handlerStateStack[size].handler = handler;
				this.handlerStateStack[size].name = "__tail__";
				
				size++;
				startingPointFound = true;
			}
			
			// 从Chain尾部向头部查找起点handler，之后的未禁用handler依次入栈
			for(int i = this.trxChain.handlerList.size() - 1; i >= 0; i--) {	
				TrxChain.HandlerEntry entry = this.trxChain.handlerList.get(i);
				
				if(entry.disabled)
					continue;
				
				if(startingPointFound == false){
					if(entry.handler == handler)
						startingPointFound = true;
					else
						continue;
				}
				
				this.handlerStateStack[size].handler = entry.handler;
				this.handlerStateStack[size].name = entry.name;
				
				size++;
			}
			
		}else { //Just like: msgHandler.onRx(ctx, msg).		
			
			for(TrxChain.HandlerEntry entry : this.trxChain.handlerList) {
				if(entry.disabled)
					continue;
				
				if(startingPointFound == false){
					if(entry.handler == handler)
						startingPointFound = true;
					else
						continue;
				}
				
				this.handlerStateStack[size].handler = entry.handler;
				this.handlerStateStack[size].name = entry.name;
				
				size++;
			}
			
			// The tail always ends a Rx walk, so if the start handler is not found the stack holds
			// only the tail.
			this.handlerStateStack[size].handler = this.trxChain.tailHandler;
			this.handlerStateStack[size].name = "__tail__";
			
			size++;
		}
		
		this.handlerStackSize = size;
		this.handlerStackPos = 0;
		
		this.txMsg = txMsg;
		this.backwards = false;
		this.backwardsComplete = false;
		
		// tags is dropped here, so values set through setTag last for one message only.
		this.tags = null;
	}
	
	public synchronized Object setTag(Object key, Object value) {
		if(tags == null)
			tags = new HashMap<Object, Object>();
		
		return tags.put(key, value);
	}
	
	public boolean setTagValue(ITrxHandler handler, int tagValue){ 	
		synchronized(this) { 
			HandlerState state = handlerStateStack[handlerStackPos];
			if(state.handler == handler){
				state.tagValue = tagValue;
				return true;
			}
		}
		
		return false;		
	}
	
	public boolean setTag(ITrxHandler handler, Object tag) {
		synchronized(this) { 
			HandlerState state = handlerStateStack[handlerStackPos];
			if(state.handler == handler){
				state.tag = tag;
				return true;
			}
		}
		
		return false;		
	}
	
	public void skip(ITrxHandler handler) {
		post(handler, null, true);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(1024); //Just For log;

		builder.append(this.txMsg ? "Tx[" : "Rx[");
		builder.append(handlerStackPos);
		builder.append("]");

		if(this.backwards == true)
			builder.append("<backwards>");
		
		if(backwardsComplete)
			builder.append("<Complete>");
		
		builder.append("@");
		builder.append(this.hashCode());
		builder.append(": ");
		
		int i = 0;
		for(HandlerState state : handlerStateStack) {
			builder.append("[");
			builder.append(i++);
			builder.append("]<");
			builder.append(state.name);
			builder.append("@");
			builder.append(state.handler != null ? state.handler.hashCode() : 0);
			builder.append(">{-");

			if(state.pending)
				builder.append("pending-");
			
			if(state.posted) 
				builder.append("posted-");
			
			if(state.skipped)
				builder.append("skipped-");
			
			if(state.pendingInBackwards) 
				builder.append("pendingInBackwards-");
			
			if(state.finished) 
				builder.append("finished-");
			
			builder.append("}, ");
		}
		
		return builder.toString();
	}
	
	/***********************************************************************************************************************
	 * private Functions: 
	 **********************************************************************************************************************/
	private void post(ITrxHandler handler, Object msg, boolean skipped) {	   
		// Shared by post and skip: stores the output on the current slot and hands it to the next
		// slot as input. On the last slot it calls done, which starts the backwards pass. Posting
		// once backwards has begun, or twice from one slot, throws.
		if(disposed)
			return;
		
		synchronized(this) { 
			if(this.backwards) {
				throw new RuntimeException("In state of backwards, failed to deliver message.");
			}
			
			final HandlerState state = handlerStateStack[handlerStackPos];
			//TODO 是否删除,报不报错? 或者在异步后期确认?
			if(state.handler != handler) 
				return;
			
			if(state.posted) {
				throw new RuntimeException(
						"the handler has already posted the message: " +
						state.name + "  @  " + this);
			}
		
			if(skipped)
				msg = state.inputMsg;   //输出msg等于输入msg; 
			state.outputMsg = msg;		
			state.posted = true;		
			state.skipped = skipped;
			
			// Example: with size 3 and cursor 1 the message moves to slot 2; with cursor 2 there
			// is no next slot, so this handler is finished here.
			if(this.handlerStackPos + 1 < handlerStackSize) { //posted时, 传递到下一个Handler; 
				handlerStackPos++;
				handlerStateStack[handlerStackPos].inputMsg = msg;
			}else {
				done(handler);
				return;
			}
			
			if(delivering) //so, delivering used as NOT matter, just control one thread.
				return;
			
			deliver();			
		}
	}
}
