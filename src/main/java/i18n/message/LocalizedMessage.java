/*
 * Builds one text from a list of message patterns and their argument arrays. Entry j of patterns
 * is formatted with entry j of arguments through MessageFormat in the given locale, and the pieces
 * are joined with ": ". Both lists are public and filled by callers; format2 needs arguments to be
 * at least as long as patterns.
 */
package i18n.message;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LocalizedMessage
   implements Serializable
{
   public List<MessagePattern> patterns = new ArrayList<MessagePattern>();
   public List<Object[]> arguments = new ArrayList<Object[]>();

   public LocalizedMessage(Throwable t)
   {
      new HashMap<>();
   }

   public String formatDefault()
   {
      return format2(Locale.getDefault());
   }

   public String formatUs()
   {
      return format2(Locale.US);
   }

   public String format2(Locale locale)
   {
      StringBuilder sb = new StringBuilder();
      int size = patterns.size();
      int i = 0;
      for(int j = 0; j < size; j++)
      {
         MessagePattern pattern = patterns.get(j);
         Object[] args = arguments.get(j);
         sb.append(new MessageFormat(pattern.getPattern(locale), locale).format(args));
         if(++i < size)
         {
            sb.append(": ");
         }
      }
      return sb.toString();
   }
}
