/*
 * Checks the category-tree request end to end against the rule's local server. fetch builds the
 * request parameters, runs the call on an IO thread, delivers the answer or the error on the main
 * looper into atomic holders, and then settles the looper so the test can read the holders. One
 * test expects the data file's tree; the other expects an unknown route to reach the error action
 * with no answer.
 */
package com.melrezo.shoppingguide.network;

import com.melrezo.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import com.melrezo.shoppingguide.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Whichever callback runs sets its holder. settle idles the main looper so the delivery from
     * observeOn has happened before the caller asserts. The holders are atomic because the answer
     * crosses from the IO thread.
     */
    private void fetch(String route, AtomicReference<ResponseCategoryPro> answer, AtomicReference<Throwable> error)
            throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        // The route goes in the r parameter and chooses which answer the server gives, so a route
        // missing from the data file ends in the error action.
        params.put("r", ApiParams.wrap(route));
        params.put("type", ApiParams.wrap(0));
        ApiClient.create("http://mapi.shopguide.example/")
                .fetchCategoryPro(ApiParams.buildRequest(params, RuntimeEnvironment.getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        answer.set(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        error.set(throwable);
                    }
                });
        server.settle();
    }

    @Test
    public void fetchCategoryProGivesTheTreeOfTheDataFile() throws Exception {
        AtomicReference<ResponseCategoryPro> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // Expects status 0 and three top categories, the first of which has cid 1 and three
        // subclasses, with the names checked against the data file.
        fetch("home/agg-class", answer, error);
        assertNull(error.get());
        assertEquals(0, answer.get().getStatus());
        assertEquals(3, answer.get().getData().size());
        ResponseCategoryPro.DataBean first = answer.get().getData().get(0);
        assertEquals(1, first.getCid());
        assertEquals("女装", first.getName());
        assertEquals(3, first.getSub_class().size());
        assertEquals("连衣裙", first.getSub_class().get(0).getName());
    }

    @Test
    public void anUnknownRouteReachesTheErrorAction() throws Exception {
        AtomicReference<ResponseCategoryPro> answer = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        fetch("home/no-such-route", answer, error);
        assertNull(answer.get());
        assertNotNull(error.get());
    }
}
