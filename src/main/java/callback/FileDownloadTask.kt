package callback

import android.os.AsyncTask
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Downloads the URL given to execute() into [path], reporting to [listener] on the main thread:
 * onStart, onStateChanged(percent), then onConnect when the file is saved or onError when the
 * download fails (a partial file is deleted, since a file at the path counts as downloaded).
 */
class FileDownloadTask(private val path: String, private val listener: StatusListener) :
    AsyncTask<String, Int, Boolean>() {

    override fun onPreExecute() = listener.onStart()

    override fun doInBackground(vararg urls: String): Boolean = try {
        val connection = URL(urls[0]).openConnection()
        val total = connection.contentLengthLong
        connection.getInputStream().use { input ->
            FileOutputStream(path).use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    done += count
                    if (total > 0) publishProgress((done * 100 / total).toInt())
                }
            }
        }
        true
    } catch (e: Exception) {
        File(path).delete()
        false
    }

    override fun onProgressUpdate(vararg values: Int?) = listener.onStateChanged(values[0] ?: 0)

    override fun onPostExecute(result: Boolean) = if (result) listener.onConnect() else listener.onError()
}
