/*
 * Performs blocking HTTP calls for an IRequest on the shared client from CustomerHttpClient and
 * routes each outcome back to that request. A 200 response body is read as UTF-8 text, logged and
 * passed to req.onAck(String), while a 200 without a body reports -803. Any other status goes to
 * onRequestError unchanged. A socket timeout calls onRequestTimeOut, a ConnectException reports
 * -802 and any other exception -801. Callers must be off the Android main thread; IRequest runs
 * these methods inside an AsyncTask.
 */
package com.garriza.healthSDK.network;

import com.garriza.healthSDK.network.handler.IRequest;
import com.garriza.healthSDK.network.model.ArgMsg;
import com.garriza.healthSDK.network.model.UploadImageArg;
import com.garriza.healthSDK.util2.ListFormatter;
import com.lorrivex.mtk.log.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpProxy {

    public static final String TAG = "[HTTP]";

    public static void httpGetData(IRequest req) {
        try {
            HttpClient httpclient = CustomerHttpClient.getHttpClient();
            // The query string is appended to the full URL with nothing in between, so any '?' or
            // '&' separator has to come from getFullUrl or getUrlParam.
            String urlParam = req.getArg().getUrlParam();
            String getUrl = req.getArg().getFullUrl() + urlParam;
            printArg(req, urlParam);
            HttpGet httpget = new HttpGet(getUrl);
            HttpResponse response = httpclient.execute(httpget);
            int stateCode = response.getStatusLine().getStatusCode();
            // Only 200 counts as success; any other status, e.g. 404, is handed to onRequestError
            // as 404.
            switch (stateCode) {
                case 200:
                    HttpEntity entity = response.getEntity();
                    if (entity == null) {
                        req.onRequestError(-803);
                    } else {
                        // Reads the whole body into memory before decoding; onAck then runs on
                        // this same thread, so slow work in the callback delays this method's
                        // return.
                        String ack = EntityUtils.toString(entity, HTTP.UTF_8);
                        printAck(req, ack);
                        req.onAck(ack);
                        entity.consumeContent();
                    }
                    break;
                default:
                    // Releases the connection to the shared client's pool.
                    EntityUtils.consumeQuietly(response.getEntity());
                    req.onRequestError(stateCode);
                    break;
            }
        } catch (SocketTimeoutException e) {
            Logger.beginError("HTH").p(TAG).p("Request timeout ").end();
            req.onRequestTimeOut();
        } catch (ConnectException e) {
            Logger.beginError("HTH").p(TAG).p("Request Net error ").end();
            req.onRequestError(-802);
        } catch (Exception e) {
            Logger.beginError().p(e).end();
            req.onRequestError(-801);
        }
    }

    public static void httpPostData(IRequest req) {
        try {
            HttpClient httpclient = CustomerHttpClient.getHttpClient();
            // Form parameters are logged as JSON, then sent URL-encoded in UTF-8 as the POST body
            // to postUrl.
            List<NameValuePair> param = req.getArg().getPostParam();
            String postUrl = req.getArg().postUrl();
            printArg(req, ArgMsg.getParamJsonString(param));
            HttpPost httpPost = new HttpPost(postUrl);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(param, HTTP.UTF_8);
            httpPost.setEntity(entity);
            HttpResponse response = httpclient.execute(httpPost);

            // Same outcome mapping as httpGetData: 200 with a body goes to onAck, 200 without one
            // reports -803, and other statuses pass straight through.
            int stateCode = response.getStatusLine().getStatusCode();
            switch (stateCode) {
                case HttpStatus.SC_OK:
                    HttpEntity resEntity = response.getEntity();
                    if (resEntity == null) {
                        req.onRequestError(-803);
                    } else {
                        String ack = EntityUtils.toString(resEntity, HTTP.UTF_8);
                        printAck(req, ack);
                        req.onAck(ack);
                        resEntity.consumeContent();
                    }
                    break;
                default:
                    // Releases the connection to the shared client's pool.
                    EntityUtils.consumeQuietly(response.getEntity());
                    req.onRequestError(stateCode);
                    break;
            }
        } catch (SocketTimeoutException e) {
            // Timeouts are logged at info level here but at error level in httpGetData; the
            // callback is the same.
            Logger.beginInfo("HTH").p(TAG).p("Request timeout ").end();
            req.onRequestTimeOut();
        } catch (ConnectException e) {
            Logger.beginInfo("HTH").p(TAG).p("Request Net error ").end();
            req.onRequestError(-802);
        } catch (Exception e) {
            Logger.beginError().p(e).end();
            req.onRequestError(-801);
        }
    }

    /**
     * Uploads the multipart entity held by the arg. The arg must be an UploadImageArg, or the cast
     * throws ClassCastException, which the generic handler reports as -801.
     */
    public static void httpPostFile(IRequest req) {
        try {
            HttpClient httpclient = CustomerHttpClient.getHttpClient();
            final String postUrl = req.getArg().postUrl();
            // These name/value params are only logged; the request body is the multipart entity
            // alone.
            List<NameValuePair> param = req.getArg().getPostParam();
            Logger.beginWarn("HTH").p(TAG).p(postUrl).p(" Prarm ")
                    .p(ListFormatter.format(param)).end();
            HttpPost httpPost = new HttpPost(postUrl);
            UploadImageArg arg = (UploadImageArg) req.getArg();
            MultipartEntity mpb = arg.getImg();
            httpPost.setEntity(mpb);
            HttpResponse response = httpclient.execute(httpPost);

            int stateCode = response.getStatusLine().getStatusCode();
            switch (stateCode) {
                case HttpStatus.SC_OK:
                    HttpEntity entity = response.getEntity();
                    if (entity == null) {
                        req.onRequestError(-803);
                    } else {
                        String ack = EntityUtils.toString(entity, HTTP.UTF_8);
                        // Logs the raw ack rather than the pretty-printed form used by printAck.
                        Logger.beginWarn("HTH").p(TAG).p(ack).end();
                        req.onAck(ack);
                        entity.consumeContent();
                    }
                    break;
                default:
                    // Releases the connection to the shared client's pool.
                    EntityUtils.consumeQuietly(response.getEntity());
                    req.onRequestError(stateCode);
                    break;
            }
        } catch (SocketTimeoutException e) {
            Logger.beginDebug("HTH").p(TAG).p("Request timeout ").end();
            req.onRequestTimeOut();
        } catch (ConnectException e) {
            Logger.beginDebug("HTH").p(TAG).p("Request Net error ").end();
            req.onRequestError(-802);
        } catch (Exception e) {
            Logger.beginError().p(e).end();
            req.onRequestError(-801);
        }
    }

    /**
     * Logs the response pretty-printed through JsonFormatTool, under the arg's post URL.
     */
    private static void printAck(IRequest req, String ack) {
        Logger.beginWarn("HTH").p("\n").p("ACK").p("\n")
                .p("URL = ").p(req.getArg().postUrl()).p("\n")
                .p("Data = ").p("\n")
                .p("|").p(JsonFormatTool.formatJson(ack)).end();
    }

    /**
     * Logs request parameters as already formatted by the caller, either a query string or JSON.
     */
    private static void printArg(IRequest req, String prarm) {
        Logger.beginWarn("HTH").p("\n").p("Arg").p("\n")
                .p("URL = ").p(req.getArg().postUrl()).p("\n")
                .p("Prarm = ").p(prarm).end();
    }

}
