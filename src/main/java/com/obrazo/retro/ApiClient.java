/*
 * Builds the one shared Retrofit instance that turns ApiInterface methods into HTTP calls, and
 * holds the endpoint URLs those methods' annotations use. A static block sets the default SSL
 * socket factory for HttpsURLConnection when the class loads. getClient creates Retrofit lazily on
 * first use, with body logging, 120-second timeouts and a lenient Gson converter, and returns the
 * same instance afterwards.
 */
package com.obrazo.retro;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "https://video-network.example/api/";
    private static Retrofit retrofit = null;

    static {
        HttpsURLConnection.setDefaultSSLSocketFactory(new NoSSLv3Factory());
    }

    public static Retrofit getClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.writeTimeout(120, TimeUnit.SECONDS);


        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Only the first call builds Retrofit; later calls return the cached instance, so the
        // client and Gson settings from that first call stay in effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }

    /**
     * Each constant is an absolute URL, which Retrofit uses in place of the base URL; they must
     * stay compile-time constants because ApiInterface places them in annotations.
     */
    final class SubUrls {
        static final String LOGIN = BASE_URL + "MemberLogin";
        static final String REGISTRATION = BASE_URL + "MemberRegister";
        static final String GET_ARCHIVES = BASE_URL + "GetArchives";
        static final String GET_EXPLORE = BASE_URL + "GetExploreVideos";
        static final String GET_LIKE_UNLIKE = BASE_URL + "LikeVideo";
        static final String GET_MEMBER_UPLOAD_VIDEOS = BASE_URL + "GetMembersUploadedVideos";
        static final String GET_ADD_NETWORK_VIDEO = BASE_URL + "AddNetworkVideo";
        static final String GET_ORG_LIST = BASE_URL + "GetOrganisationList";
        static final String GET_NETWORKS = BASE_URL + "GetNetworks";
        static final String GET_TOP_VIDEOS_LIST = BASE_URL + "GetTopVideos";
        static final String GET_THIS_WEEK_VIDEO_LIST = BASE_URL + "GetThisWeekVideos";
        static final String GET_LIVE_STREAMING = BASE_URL + "GetLiveStreamVideos";
        static final String GET_POST_NETWORK_COMMENT = BASE_URL + "PostNetworkComment";
        static final String GET_PROFILE_DETAILS = BASE_URL + "GetMemberProfile";
        static final String POST_PROFILE_DETAILS = BASE_URL + "UpdateProfile";
    }

}
