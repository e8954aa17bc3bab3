package com.torvenix.bamenshenqi.download.utils

import fi.iki.elonen.NanoHTTPD
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class FileService(hostname: String, port: Int) : NanoHTTPD(hostname, port) {
    override fun serve(session: IHTTPSession?): Response? {
        return responseFile(session)
    }

    private fun responseFile(session: IHTTPSession?): Response? {
        try {
            val stream = FileInputStream(session?.uri)
            return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", stream, stream.available().toLong())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
