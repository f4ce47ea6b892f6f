/*
 * Makes blocking JSON-RPC 2.0 calls over HTTP. A method name and its parameters become a request
 * object, which is sent to urlBase plus a service name through a Generator service. The reply's
 * "result" is returned, or its "error" is thrown. The two constructors differ only in how urlBase
 * is built, and call and callLong differ only in which Generator service they use.
 */
package com.braviro.study.network;

import com.braviro.study.network.apiInterface.JsonRPCApi;
import com.braviro.study.network.okhttputil.Generator;
import com.braviro.study.network.okhttputil.NetConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class JsonRpcClient {
    public static final Logger logger = Logger.getLogger(JsonRpcClient.class.getName());
    public static int CONNECT_TIMEOUT = 60 * 1000;
    public static int READ_TIMEOUT = 60 * 1000;
    public String username;
    public String password;

    private String host;
    private int port;
    private String urlBase;
    static String serviceFormat = "http://%s:%d/api/jsonws/%s";

    public JsonRpcClient(String host, int port) {
        this.host = host;
        this.port = port;
        this.urlBase = "http://" + this.host + ":" + port + "/api/jsonws/";
    }

    public JsonRpcClient() {
        // Leaves host and port unset; the address comes from NetConfig with the same path suffix.
        this.urlBase = NetConfig.getClientIp() + "/api/jsonws/";
    }

    public void setUserPass(String username, String password) {
        this.username = username;
        this.password = password;

    }

    /**
     * Follows the same flow as call but goes through Generator.createLongClientService, and it
     * blocks the calling thread until the reply is read.
     */
    public Object callLong(String serviceName, String rpcFunction, Object... params) throws Exception {
        String url = urlBase + serviceName;
        JSONObject rpcReq = getJsonRpcReq(rpcFunction, params);
        Call<ResponseBody> call = Generator.createLongClientService(JsonRPCApi.class)
                .get(url, Generator.getBaseHeaders(), RequestBody.create(MediaType.parse("application/json"), rpcReq.toString()));
        ResponseBody response = call.execute().body();
        JSONObject result_json = null;
        try {
            // Retrofit returns a null body for non-2xx replies. That null also lands here as a
            // NullPointerException and gives the same "not json rpc" exception.
            result_json = new JSONObject(response.string());
        } catch (Exception e) {
            throw new Exception("return string is not json rpc!");
        }
        if (result_json.has("error")) {
            throw new Exception(result_json.optString("error"));
        } else if (result_json.has("result")) {
            return result_json.opt("result");
        } else {
            throw new Exception("empty");
        }
    }

    public Object call(String serviceName, String rpcFunction, Object... params) throws Exception {
        String url = urlBase + serviceName;
        JSONObject rpcReq = getJsonRpcReq(rpcFunction, params);
        Call<ResponseBody> call = Generator.createService(JsonRPCApi.class)
                .get(url, Generator.getBaseHeaders(), RequestBody.create(MediaType.parse("application/json"), rpcReq.toString()));
                ResponseBody response = call.execute().body();
        JSONObject result_json = null;
        try {
            result_json = new JSONObject(response.string());
        } catch (Exception e) {
            throw new Exception("return string is not json rpc!");
        }
        // "error" is checked first, so a reply that carries both keys throws. A JSON null result
        // comes back as JSONObject.NULL, and a reply with neither key throws "empty".
        if (result_json.has("error")) {
            throw new Exception(result_json.optString("error"));
        } else if (result_json.has("result")) {
            return result_json.opt("result");
        } else {
            throw new Exception("empty");
        }
    }


    /**
     * Builds an object with "id", "method", "params" and "jsonrpc" set to "2.0". For example,
     * ("m", 1, new String[]{"a","b"}) gives params [1,["a","b"]]. A single JSONObject argument
     * replaces the array, so params becomes that object. The id is the hash of a random UUID, an
     * int that may be negative. No param may be null, since getClass would throw on it.
     */
    public static JSONObject getJsonRpcReq(String rpcFunction, Object[] params) throws JSONException {
        JSONArray jsonParams = new JSONArray();
        for (int i = 0; i < params.length; i++) {
            // An array param is put as a nested JSONArray.
            if (params[i].getClass().isArray()) {
                // Only object arrays pass this cast; a primitive array such as int[] throws
                // ClassCastException.
                Object[] os = (Object[]) params[i];
                JSONArray array = getJSONArray(os);
                jsonParams.put(array);
            } else {
                jsonParams.put(params[i]);
            }
        }

        JSONObject rpcReq = new JSONObject();
        rpcReq.put("id", UUID.randomUUID().hashCode());
        rpcReq.put("method", rpcFunction);
        rpcReq.put("params", jsonParams);
        rpcReq.put("jsonrpc", "2.0");

        if (params.length == 1) {
            Object object = params[0];
            if (object instanceof JSONObject) {
                rpcReq.put("params", params[0]);
            }
        }
        return rpcReq;
    }

    /**
     * Converts nested object arrays into nested JSONArrays recursively, to any depth, and puts
     * other elements in unchanged.
     */
    private static JSONArray getJSONArray(Object[] os) {
        JSONArray array = new JSONArray();
        for (Object o : os) {
            if (o.getClass().isArray()) {
                Object[] objects = (Object[]) o;
                JSONArray jsonArray = JsonRpcClient.getJSONArray(objects);
                array.put(jsonArray);
            } else {
                array.put(o);
            }
        }
        return array;
    }

    /**
     * Copies the stream into a byte array in 4096-byte chunks until read reports end of stream.
     * The stream is left open for the caller.
     */
    byte[] readAll(InputStream is) throws Exception {
        byte[] bytes = new byte[4096];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (int len; (len = is.read(bytes)) > 0; ) {
            bos.write(bytes, 0, len);
        }
        return bos.toByteArray();
    }

}
