/*
 * Uploads a file as a multipart POST through Apache HttpClient on a thread the constructor starts
 * at once. post reads the whole file into memory, sends it with type and filename fields, then
 * parses the reply and hands it to the listener. Protocol, I/O and JSON failures escaping post are
 * reported to the listener as a null response.
 */
package com.jalbenex.soku.network;

import com.android.internal.http.multipart.ByteArrayPartSource;
import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.MultipartEntity;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * HttpClient方式上传头像
 */
public class UploadIconRequest {
	
	//创建即在后台线程中开始上传
	public UploadIconRequest(final int uid, final String token, final File file, final String baseUrl,final Response.Listener<JSONObject> listener){
		// The listener is called on this background thread, not on the thread that built the
		// request.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					post(uid,token,file,baseUrl,listener);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					// null is the only failure signal the listener receives.
					listener.onResponse(null);
				} catch (IOException e) {
					e.printStackTrace();
					listener.onResponse(null);
				} catch (JSONException e) {
					e.printStackTrace();
					listener.onResponse(null);
				}
			}
		}).start();
	}
	
	@SuppressWarnings({ "deprecation", "static-access" })
	public String post(final int uid, final String token, final File file,String baseUrl,Response.Listener<JSONObject> listener) throws ClientProtocolException, IOException, JSONException {
		
		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		
		// The sign is MD5 of token, the literal type 2, the user id and a fixed key string joined
		// in that order; token "ab" and uid 7 give "ab27" followed by the key.
		String url_upload = baseUrl+"/user/profile/avatar.do?type=2&token=%s&userid=%s&sign=%s";
		HttpPost post = new HttpPost(String.format(url_upload,
				token, uid,
				MD5Util.MD5( token+2+uid+"YOUR_SIGN_KEY")));
		
		FileInputStream fis = new FileInputStream(file);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024];
		int count = -1;
		// Copies the file in 1024-byte chunks until read returns -1 at end of file.
		while ((count = fis.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}

		fis.close();
		out.close();

		byte[] data = out.toByteArray();

		// The file part comes first, followed by the type and filename string fields.
		Part[] parts = new Part[] {
				// 第一个 Part 是传输的文件
				new FilePart("userfile", new ByteArrayPartSource(
						file.getName(), data), "image", "utf-8"),
				// 其余 Part 都是用于传输的字符串
				new StringPart("type", "file", "utf-8"),
				new StringPart("filename", file.getName(), "utf-8") };

		post.setEntity(new MultipartEntity(parts, client.getParams()));
		
		// 执行提交，获取服务器响应
		HttpResponse response = client.execute(post);

		// 读取服务器返回信息，结束后释放实体，并关闭 HttpClient 连接管理器
		HttpEntity resEntity = response.getEntity();
		// A response with no entity skips parsing, so the listener is never called for it.
		if (resEntity != null) {
				String r = EntityUtils.toString(resEntity,"UTF-8");
				try {
					JSONObject jsonObject=new JSONObject(r);
					// getInt throws when "info" is missing or not an int, so only replies carrying
					// it reach the listener; otherwise the exception is printed and the listener
					// gets nothing.
					jsonObject.getInt("info");
					listener.onResponse(jsonObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		// The entity is consumed before the connection manager is shut down below.
		if (resEntity != null) {
			resEntity.consumeContent();
		}

		// 关闭连接管理器
		client.getConnectionManager().shutdown();
		// The result is always an empty string; the reply reaches the caller only through the
		// listener.
		return "";
	}
}
