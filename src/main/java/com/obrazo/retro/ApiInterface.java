/*
 * Declares the server endpoints as Retrofit calls:
 * ApiClient.getClient().create(ApiInterface.class) yields an implementation whose methods each
 * return an unstarted Call, which the caller runs with enqueue or execute. GET methods send their
 * arguments as URL query parameters, and POST methods send a model as a JSON body through the Gson
 * converter. List endpoints decode into an ArrayList of the model type.
 */
package com.obrazo.retro;

import com.obrazo.models.PostVideoPojo;
import com.obrazo.models.RequestRegisterModel;
import com.obrazo.models.RequestUpdateProfileDetails;
import com.obrazo.models.response.ResponseMemberProfileDetails;
import com.obrazo.models.response.ResponseOrg;
import com.obrazo.models.response.ResponseSignUp;
import com.obrazo.models.response.ResponseUpdateProfile;
import com.obrazo.models.response.sign_in.ResponseSignIn;
import com.obrazo.models.response.sign_in.Result;
import com.obrazo.models.response.top_videos.Comment;
import com.obrazo.models.response.top_videos.TopVideoPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET(ApiClient.SubUrls.LOGIN)
    Call<ResponseSignIn> apiGETSignIn(@Query("username") String username,
                                      @Query("pin") String pin,
                                      @Query("deviceid") String deviceId,
                                      @Query("apptype") String appType);

    @POST(ApiClient.SubUrls.REGISTRATION)
    Call<ResponseSignUp> apiPOSTRegister(@Body RequestRegisterModel requestRegisterModel);

    @GET(ApiClient.SubUrls.GET_ARCHIVES)
    Call<ArrayList<TopVideoPojo>> apiGETArchiveVideos(@Query("date") String date);

    @GET(ApiClient.SubUrls.GET_EXPLORE)
    Call<ArrayList<TopVideoPojo>> apiGETExploreVideos();

    /**
     * Although named for members, this calls the GetNetworks endpoint with organisation and member
     * ids and decodes video entries.
     */
    @GET(ApiClient.SubUrls.GET_NETWORKS)
    Call<ArrayList<TopVideoPojo>> apiGETMembers(@Query("orgid") int orgId
            , @Query("mid") int mid);

    @GET(ApiClient.SubUrls.GET_TOP_VIDEOS_LIST)
    Call<ArrayList<TopVideoPojo>> apiGETTopVideos();

    @GET(ApiClient.SubUrls.GET_THIS_WEEK_VIDEO_LIST)
    Call<ArrayList<TopVideoPojo>> apiGETThisWeekVideos(@Query("date") String date);

    /**
     * Posting a comment is a GET: the comment text travels as a query parameter, URL-encoded by
     * Retrofit, and the reply is decoded as a list of Comment objects.
     */
    @GET(ApiClient.SubUrls.GET_POST_NETWORK_COMMENT)
    Call<ArrayList<Comment>> apiGETPostNetworkComment(@Query("nid") int netWorkId,
                                                      @Query("mid") int mid,
                                                      @Query("comment") String comment);

    /**
     * Query names here are capitalized ("Mid", "NetworkId"), unlike "mid" elsewhere, and are sent
     * exactly as written.
     */
    @GET(ApiClient.SubUrls.GET_LIKE_UNLIKE)
    Call<Result> apiGETLikeUnLike(@Query("Mid") int mid,
                                  @Query("NetworkId") int networkId);

    @GET(ApiClient.SubUrls.GET_ORG_LIST)
    Call<ArrayList<ResponseOrg>> apiGETOrg();

    @POST(ApiClient.SubUrls.GET_ADD_NETWORK_VIDEO)
    Call<Result> apiPOSTPostVideo(@Body PostVideoPojo postVideoPojo);

    @GET(ApiClient.SubUrls.GET_PROFILE_DETAILS)
    Call<ResponseMemberProfileDetails> apiGETProfileDetails(@Query("mid") int mid);

    @POST(ApiClient.SubUrls.POST_PROFILE_DETAILS)
    Call<ResponseUpdateProfile> apiPOSTUpdateProfileDetails(@Body RequestUpdateProfileDetails requestUpdateProfileDetails);
}
