/*
 * Wraps Retrofit calls so that callers get either the response body or a ServerException. callApi
 * turns failed HTTP responses and I/O errors into ServerException subtypes. load runs callApi
 * inside a flow, emitting LOADING first and then either SUCCESS with the data or ERROR with the
 * exception, and shows a toast for errors other than cancellation.
 */
package app.teltevan.core.api.base

import android.content.Context
import android.widget.Toast
import app.nedze.R
import app.teltevan.core.api.model.ServerException
import app.teltevan.core.api.model.Status
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.EOFException
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.Response
import s6.EmptyBody
import s6.ErrorResponse
import s6.Resource
import sc.ToastUtils
import xh.c_2

abstract class BaseRepository(private val context: Context) {

    private val gson: Gson = GsonBuilder().create()

    protected suspend fun <T> callApi(networkCall: suspend () -> Response<EmptyBody<T>>): EmptyBody<T> =
        try {
            val response = networkCall.invoke()
            if (response.isSuccessful) {
                // A successful response with no body yields an EmptyBody built from the status
                // code, so this branch never returns null.
                response.body() ?: EmptyBody(response.code())
            } else {
                try {
                    val errorResponse =
                        gson.fromJson(response.errorBody()!!.string(), ErrorResponse::class.java)
                    requireNotNull(errorResponse)
                    throw NullPointerException()
                } catch (e: Exception) {
                    // any failure here falls back to the HTTP status code
                    c_2.a.m(e)
                    val errorMessage = response.message()
                    c_2.a.n("errorMessage: $errorMessage")
                    // For example, a 502 becomes ServerUnreachableException, a 504 becomes
                    // NoConnectionException, and a 404 becomes UnknownServerException carrying the
                    // response message.
                    when (response.code()) {
                        500, 502 -> throw ServerException.ServerUnreachableException(context.getString(R.string.server_unreachable))
                        504 -> throw ServerException.NoConnectionException(context.getString(R.string.server_no_connection))
                        else -> throw ServerException.UnknownServerException(errorMessage)
                    }
                }
            }
        } catch (e: EOFException) {
            // EOFException extends IOException, so this clause must come before the IOException
            // one, or end-of-stream errors would be reported as no connection.
            c_2.a.d(e)
            throw ServerException.UnknownServerException(e.message.orEmpty())
        } catch (e: IOException) {
            c_2.a.m(e)
            // A message containing "canceled" in any letter case becomes CancelledException, which
            // load treats as silent; any other I/O error is reported as no connection.
            if (e.message?.lowercase(Locale.US)?.contains("canceled") == true) {
                throw ServerException.CancelledException("")
            } else throw ServerException.NoConnectionException(context.getString(R.string.server_no_connection))
        }

    protected fun <T> load(networkCall: suspend () -> Response<EmptyBody<T>>): Flow<Resource<T>> = flow {
        emit(Resource(Status.LOADING, null, null))
        try {
            val result = callApi(networkCall)
            emit(Resource(Status.SUCCESS, result.getData(), null))
        } catch (e: Exception) {
            emit(Resource(Status.ERROR, null, e))
            if (e is ServerException.CancelledException) return@flow
            // Toasts must be shown on the main thread, so a new Main scope is launched that is not
            // tied to the flow's collector.
            CoroutineScope(Dispatchers.Main).launch {
                c_2.a.n("show error toast: %s", e.message)
                ToastUtils.showToast(context, e.message, Toast.LENGTH_LONG)
            }
            c_2.a.d(e)
        }
    }
}
