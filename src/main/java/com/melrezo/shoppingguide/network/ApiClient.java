/*
 * Declares the app's server requests for Retrofit. Every method is a GET of the relative path
 * "api", and the query map, built by ApiParams.route with its "r" entry, picks what the server
 * answers. The declared return type only tells Gson how to decode the JSON body. create builds the
 * working client, and each returned Observable sends its request when it is subscribed, which
 * ApiCall.run does off the main thread.
 */
package com.melrezo.shoppingguide.network;

import com.melrezo.shoppingguide.model.NormGoodsBean;
import com.melrezo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.melrezo.shoppingguide.model.db.Today_Classify;
import com.melrezo.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.melrezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.melrezo.shoppingguide.page.index.ddq.bean.DdqRoundBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomeFloatAdBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.melrezo.shoppingguide.page.index.home.bean.HomePickGoods;
import com.melrezo.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.melrezo.shoppingguide.page.index.personal.bean.AppShareBean;
import com.melrezo.shoppingguide.page.index.personal.bean.AppVersionBean;
import com.melrezo.shoppingguide.page.index.personal.bean.PersonalUserBean;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The API server's routes. Every route is the same address; the "r" parameter picks the route.
 */
public interface ApiClient {

    /**
     * System property that, when set, replaces the base URL that the callers give.
     */
    String BASE_URL_PROPERTY = "shoppingguide.api.base";

    /**
     * The API host that the app names.
     */
    String HOST = "http://mapi.shopguide.example/";

    /**
     * This is the one route whose answer is decoded straight into its own type rather than into
     * the ApiResponse envelope.
     */
    @GET("api")
    Observable<ResponseCategoryPro> fetchCategoryPro(@QueryMap Map<String, String> params);

    /**
     * This and the next two methods share one answer type; only the "r" value in the caller's
     * parameters tells them apart.
     */
    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> fetchHotSearchWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> fetchSearchCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> fetchRelatedSearchWords(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> fetchTodayClassify(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> fetchTodayGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<HomeFloatAdBean>> fetchFloatAd(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<HomePageModulesListBean>>> fetchHomeModules(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<HomePickGoods>> fetchPickGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> fetchGoodsList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> fetchRankCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> fetchRankList(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<DdqRoundBean>>> fetchDdqRounds(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> fetchDdqGoods(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NineNavigationBean>>> fetchNineNavigation(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<Today_Classify>>> fetchNineCategories(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<List<NormGoodsBean>>> fetchNineGoods(@QueryMap Map<String, String> params);

    /**
     * CollectPresenterImpl sends both its "favorite/list" and its "favorite/delete" routes through
     * this method, and reads either answer as the list of favourites.
     */
    @GET("api")
    Observable<ApiResponse<List<CollectGoodsBean>>> fetchFavorites(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<PersonalUserBean>> fetchUserInfo(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<AppVersionBean>> fetchAppVersion(@QueryMap Map<String, String> params);

    @GET("api")
    Observable<ApiResponse<AppShareBean>> fetchAppShare(@QueryMap Map<String, String> params);

    /**
     * The base URL in use: the setting's, else HOST.
     */
    static String baseUrl() {
        // Gives the base that create(HOST) would use: the property when it is set, else HOST.
        return System.getProperty(BASE_URL_PROPERTY, HOST);
    }

    static ApiClient create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }
}
