package com.obrazo.models.response;

import com.obrazo.models.response.sign_in.Result;

/**
 * StatusCode and StatusMessage of the server's answer.
 */
public class ResponseUpdateProfile extends Result {
}
