/*
 * HTTP status codes and inclusive ranges; SUCCESS covers 200 through 300, including 300.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

val SUCCESS = 200..300
const val BAD_REQUEST = 400
const val UNAUTHORIZED = 401
const val FORBIDDEN = 403
const val NOT_FOUND = 404
const val NOT_ALLOWED = 405
const val CONFLICT = 409
val SERVER_ERROR = 500..550
