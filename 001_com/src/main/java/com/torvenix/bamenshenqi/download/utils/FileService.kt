/*
 * Serves files over a local NanoHTTPD server, treating each request's URI as a file-system path.
 * Only files inside the install-package save directory are streamed back, as raw octet-stream
 * bodies.
 */
package com.torvenix.bamenshenqi.download.utils

import com.torvenix.downframework.utils.FileUtil
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class FileService(hostname: String, port: Int) : NanoHTTPD(hostname, port) {
    override fun serve(session: IHTTPSession?): Response? {
        return responseFile(session)
    }

    private fun responseFile(session: IHTTPSession?): Response? {
        try {
            // 只提供安装包保存目录（FileUtil.SAVED_PATH）下的文件
            val file = File(session?.uri).canonicalFile
            // Comparing canonical paths resolves ".." and symlinks first. The trailing separator
            // stops a sibling such as SAVED_PATH + "2/x" from passing the prefix test.
            if (!file.path.startsWith(File(FileUtil.SAVED_PATH).canonicalPath + File.separator)) {
                return null
            }
            val stream = FileInputStream(file)
            // The declared body length is taken from available() on the freshly opened stream.
            return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", stream, stream.available().toLong())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
