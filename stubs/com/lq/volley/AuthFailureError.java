package com.lq.volley;

/**
 * Stand-in for com.lq.volley.AuthFailureError (the app's private Volley fork). The app names it
 * only in throws clauses; the stand-in never throws it.
 */
public class AuthFailureError extends VolleyError {

	public AuthFailureError(NetworkResponse response) {
		super(response);
	}
}
