/*
 * Uploads image files to a server as a multipart/form-data POST to host+loc+param, and reports the
 * outcome to the caller's Handler instead of through the return value, which is always 0. Each
 * public uploadFile first has WaterMarkUtil process every file's path; the single-file overload
 * then hands off to uploadMarkedFile. The JSON response's "info" integer is mapped to
 * Message.what: 2 for 24602 or 22903, 1 for a fixed code list, 3 for 22203 in the list path only,
 * otherwise 0. Every call blocks on network I/O, so callers must run it off the Android main
 * thread.
 */
package com.jalbenex.soku.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.WaterMarkUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片帮助类
 */
public class UploadImgHelper {
	private static final String TAG = "uploadFile";
	/**
	 * Used for both the connect timeout and the read timeout, 60000 ms each.
	 */
	private static final int TIME_OUT = 60 * 1000; // 超时时间
	private static final String CHARSET = "utf-8"; // 设置编码
	private static String MYURL = "/user/profile/avatar.do";

	/**
	 * android上传文件到服务器（先加水印），结果通过handler返回
	 * 
	 * @param file 需要上传的文件
	 * @param handler 接收结果的handler
	 * @param host 主机地址
	 * @param loc 路径
	 * @param param 参数
	 * @return 总是返回0
	 */
	public static int uploadFile(File file, Handler handler, String host,
			String loc, String param) {
		// Runs on the file's path before the upload opens that same file, so the bytes sent are
		// whatever this call leaves on disk.
		WaterMarkUtil.CreateWaterMakeFile(file.getAbsolutePath());
		return uploadMarkedFile(file, handler, host,loc,param);
	}

	/**
	 * Sends one file as a single part named "file". With a null file the connection is configured
	 * but nothing is written, 0 is returned and the handler gets no message.
	 */
	public static int uploadMarkedFile(File file, Handler handler,  String host,
			String loc, String param) {
		// A fresh random boundary is unlikely to occur inside image bytes. The same string must
		// appear in the Content-Type header, in each part opener and in the closing delimiter.
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
		String PREFIX = "--", LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型

		String requestURL =  host+ loc+param;
		try {
			URL url = new URL(requestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(TIME_OUT);
			conn.setConnectTimeout(TIME_OUT);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST"); // 请求方式
			conn.setRequestProperty("Charset", CHARSET); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);

			if (file != null) {
				/**
				 * 当文件不为空，把文件包装并且上传
				 */
				DataOutputStream dos = new DataOutputStream(
						conn.getOutputStream());
				StringBuffer sb = new StringBuffer();
				sb.append(PREFIX);
				sb.append(BOUNDARY);
				sb.append(LINE_END);
				/**
				 * 这里重点注意： name里面的值为服务器端需要key 只有这个key 才可以得到对应的文件
				 * filename是文件的名字，包含后缀名的 比如:abc.png
				 */

				sb.append("Content-Disposition: form-data; name=\"" + "file"
						+ "\"; filename=\"" + "img.jpg" + "\"" + LINE_END);
				sb.append("Content-Type: application/octet-stream; charset="
						+ CHARSET + LINE_END);
				sb.append(LINE_END);
				// getBytes() uses the platform default charset, which is harmless here because
				// every header character is ASCII.
				dos.write(sb.toString().getBytes());
				InputStream is = new FileInputStream(file);
				byte[] bytes = new byte[1024];
				int len = 0;
				// Writing only len bytes keeps a short final read from sending stale bytes left in
				// the 1024-byte buffer.
				while ((len = is.read(bytes)) != -1) {
					dos.write(bytes, 0, len);
				}
				is.close();
				// The CRLF ends the part body, and the delimiter written after it closes the whole
				// form as "--" + BOUNDARY + "--".
				dos.write(LINE_END.getBytes());
				byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END)
						.getBytes();
				dos.write(end_data);
				dos.flush();
				/**
				 * 获取响应码后读取响应的流
				 */
				StringBuilder response = new StringBuilder("");
				// The status is not checked here. For an error status, HttpURLConnection's
				// getInputStream throws IOException, which ends in the empty what-0 message below.
				conn.getResponseCode();
				conn.getResponseMessage();
				InputStream input = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(input);
				BufferedReader in = new BufferedReader(isr);
				String line = null;
				// readLine drops line breaks, so '\n' is appended back to keep the text whole for
				// the JSON parser.
				while ((line = in.readLine()) != null) {
					response.append(line);
					response.append('\n');
				}
				in.close();
				isr.close();
				conn.disconnect();
				final Message msg1 = new Message();
				// 获取到内容
				try {
					JSONObject dec = new JSONObject(response.toString());
					Log.i("netrrr1", response.toString());
					Bundle b = new Bundle();
					b.putString("json", dec.toString());
					msg1.setData(b);
					// If "info" is missing or not numeric, getInt throws JSONException, and the
					// catch below sends an empty what-0 message instead of msg1.
					int info = dec.getInt("info");
					// 需要在重新登录的接口模块中
					ArrayList<Integer> infoList = new ArrayList<Integer>();
					infoList.add(14204);
					infoList.add(24102);
					infoList.add(24202);
					infoList.add(24302);
					infoList.add(24402);
					infoList.add(24502);
					infoList.add(24902);
					infoList.add(24912);
					infoList.add(24922);
					infoList.add(24942);
					infoList.add(24962);
					infoList.add(24002);
					// For info -1 the empty what-0 message goes out before errMessage is read. If
					// errMessage is missing, the catch sends a second what-0 message.
					if (info == -1) {
						handler.sendEmptyMessage(0);
						// 需要弹出提示框
						final String errMsg = dec.getString("errMessage");
						// A Toast must be shown on the UI thread, so it is posted to a Handler
						// bound to the main looper. errMsg is final so the Runnable can capture
						// it.
						android.os.Handler handler1 = new android.os.Handler(
								Looper.getMainLooper());
						handler1.post(new Runnable() {
							public void run() {
								Toast.makeText(
										PPApplication.getInstance(),
										errMsg, Toast.LENGTH_LONG).show();
							}
						});
						return 0;
					} else if (info == 24602 || info == 22903) {// 会话过期| logint过期
						msg1.what = 2;
						handler.sendMessage(msg1);
						return 0;
					} else {
						if (infoList.contains(info)) {
							msg1.what = 1;
							handler.sendMessage( msg1);
							return 0;
						} else {
							// Codes not matched above, e.g. info 0, reach the handler as what 0
							// with the JSON Bundle attached. That lets the receiver tell them
							// apart from the empty what-0 messages sent on errors.
							msg1.what = 0;
						}
					}
					handler.sendMessage( msg1);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(0);
				}

			}
		} catch (MalformedURLException e) {
			handler.sendEmptyMessage(0);
			e.printStackTrace();
		} catch (IOException e) {
			handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * android上传多个文件到服务器（先加水印），结果通过handler返回
	 * 
	 * @param files 需要上传的文件
	 * @param handler 接收结果的handler
	 * @param host 主机地址
	 * @param loc 路径
	 * @param param 参数
	 * @return 总是返回0
	 */
	public static int uploadFile(ArrayList<File> files, Handler handler,
			String host, String loc, String param) {
		// Every file is processed before the connection is opened. This loop is outside the try,
		// so an exception here propagates to the caller and no handler message is sent.
		for (int i = 0; i < files.size(); i++) {
			WaterMarkUtil.CreateWaterMakeFile(files.get(i).getAbsolutePath());
		}
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
		String PREFIX = "--", LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型

		String requestURL = host+loc+param;
		// Declared outside the try so each catch block can still disconnect it.
		HttpURLConnection conn = null;
		try {
			URL url = new URL(requestURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(TIME_OUT);
			conn.setConnectTimeout(TIME_OUT);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST"); // 请求方式
			conn.setRequestProperty("Charset", CHARSET); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);

			// An empty list writes no body and sends no message; 0 is still returned.
			if (files.size() > 0) {
				/**
				 * 当文件不为空，把文件包装并且上传
				 */
				DataOutputStream dos = new DataOutputStream(
						conn.getOutputStream());
				int index = 1;
				for (File file : files) {
					StringBuffer sb = new StringBuffer();
					// Parts are numbered from 1, giving field names file1, file2 and so on, and
					// each shares the filename img.jpg. The boundary line is prepended when the
					// header is written below.
					sb.append("Content-Disposition: form-data;name=\"file"
							+ index + "\"; filename=\"" + "img.jpg" + "\"\r\n");
					sb.append("Content-Type: application/octet-stream; charset="
							+ CHARSET + "\r\n");
					sb.append("\r\n");
					dos.write((PREFIX + BOUNDARY + "\r\n" + sb.toString())
							.getBytes());
					InputStream is = new FileInputStream(file);
					byte[] bytes = new byte[1024];
					int len = 0;
					while ((len = is.read(bytes)) != -1) {
						dos.write(bytes, 0, len);
					}
					dos.write("\r\n".getBytes());
					is.close();
					index++;
				}
				byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END)
						.getBytes();
				dos.write(end_data);
				dos.flush();
				/**
				 * 获取响应码 200=成功 当响应成功，获取响应的流
				 */
				StringBuilder response = new StringBuilder("");
				// Unlike the single-file path, the body is read only on status 200. Any other
				// status gives an empty what-0 message.
				int res = conn.getResponseCode();
				final Message msg1 = new Message();
				if (res == HttpURLConnection.HTTP_OK) {
					InputStream input = conn.getInputStream();

					InputStreamReader isr = new InputStreamReader(input);
					BufferedReader in = new BufferedReader(isr);
					String line = null;
					while ((line = in.readLine()) != null) {
						response.append(line);
						response.append('\n');
					}
					in.close();
					isr.close();
					conn.disconnect();
					try {
						JSONObject dec = new JSONObject(response.toString());
						LogUtil.showLog("netrrr", response.toString());
						Bundle b = new Bundle();
						b.putString("json", dec.toString());
						msg1.setData(b);
						int info = dec.getInt("info");
						// 需要在重新登录的接口模块中
						ArrayList<Integer> infoList = new ArrayList<Integer>();
						infoList.add(14204);
						infoList.add(24102);
						infoList.add(24202);
						infoList.add(24302);
						infoList.add(24402);
						infoList.add(24502);
						infoList.add(24902);
						infoList.add(24912);
						infoList.add(24922);
						infoList.add(24942);
						// This path has no -1 branch, so info -1 goes to the final empty what-0
						// message.
						if (info == 24602 || info == 22903) {// 会话过期
							msg1.what = 2;
							handler.sendMessage(msg1);
							return 0;
						} else {
							if (infoList.contains(info)) {
								msg1.what = 1;
								handler.sendMessage(msg1);
								return 0;
							} else if (22203 == info) {
								msg1.what = 3;
								handler.sendMessage(msg1);
								return 0;
							}
						}
						// Unmatched codes send an empty what-0 message with no JSON Bundle, unlike
						// uploadMarkedFile, which attaches it.
						handler.sendEmptyMessage(0);
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
					conn.disconnect();
				}

			}
		} catch (MalformedURLException e) {
			handler.sendEmptyMessage(0);
			if (conn != null) {
				conn.disconnect();
			}
			e.printStackTrace();
		} catch (IOException e) {
			handler.sendEmptyMessage(0);
			if (conn != null) {
				conn.disconnect();
			}
			e.printStackTrace();
		} catch (Exception e) {
			handler.sendEmptyMessage(0);
			if (conn != null) {
				conn.disconnect();
			}
			e.printStackTrace();
		}
		return 0;
	}
}
