package com.zentemex.hmac.security.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import javax.crypto.Mac;

import com.zentemex.hmac.util.MacKeySource;
import app.signing.SignatureGenerator;

/**
 * HMAC signature generate를 위한 client. <br>
 * Instance 방식이 아닌 static 함수 형식으로 MAC key 가 최초 한번 로딩 된다.
 * 서버 시간 동기화는 RETRY_LIMIT 크기의 thread pool 에서 수행된다. <br>
 *
 */
public class HmacSecurityClient {

  /**
   * The pool size caps how many time-sync tasks can run at once. No retry loop uses this value.
   */
  private static final int RETRY_LIMIT = 2;
  private static final int DEFAULT_CONNECT_TIMEOUT = 30_000;
  private static final int DEFAULT_READ_TIMEOUT = 30_000;
  /**
   * Ten minutes in milliseconds. A smaller gap between server and local time counts as no skew.
   */
  private static final long DEFAULT_MAX_OFFSET = 600_000;
  private static final String DEFAULT_TIME_URL = 
      "https://time.gateway.example/currentTime";
  private static final String DEFAULT_KEY_FILE = "/NHNAPIGatewayKey.properties";
  private static final long NO_OFFSET = 0;

  private static Mac mac;
  private static int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
  private static int readTimeout = DEFAULT_READ_TIMEOUT;
  private static long maxOffset = DEFAULT_MAX_OFFSET;
  private static String timeUrl = DEFAULT_TIME_URL;
  /**
   * The flag is set before the task is submitted and cleared when the task ends, so calls during a
   * fetch share the same pending Future.
   */
  private static volatile boolean fetching;
  static Future<Long> pendingTimeTask;
  static long timeOffset;

  private static final Object lock = new Object();

  static final ExecutorService executor =
      Executors.newFixedThreadPool(RETRY_LIMIT, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
          Thread t = Executors.defaultThreadFactory().newThread(r);
          t.setDaemon(true);
          return t;
        }
      });

  private static void updateOffset(long currentTime) {

    // Only a server clock that is ahead is corrected. If local time is ahead, diff is negative and
    // the offset is reset to 0. For example, server 1,000,000 against local 300,000 gives diff
    // 700,000, which is above 600,000, so the offset becomes 700,000.
    long diff = currentTime - System.currentTimeMillis();
    if (diff > maxOffset) { 
        // System 시간 서비스 기준시간보다 maxOffset 이상으로 느릴 때는 offset 적용
        timeOffset = diff; 
    } else {
      timeOffset = NO_OFFSET;
    } 
  }

  /**
   * Server time 동기화 시작하고 동기화 operation의 Future 객체를 반환. 
   * 
   */

  private static Future<Long> startTimeSync() {
    fetching = true;
		try {
			// The Future fails if the body is not a plain decimal long, and in that case
			// timeOffset keeps its previous value.
			pendingTimeTask = executor.submit(new Callable<Long>() {
        @Override
        public Long call() throws Exception {
          HttpURLConnection con = null;
          try {
            con = (HttpURLConnection) new URL(timeUrl).openConnection();
					  con.setConnectTimeout(connectTimeout);
					  con.setReadTimeout(readTimeout);
            long currentTime = 
                Long.parseLong(readResponse(con, "UTF-8"));
            long diff = currentTime - System.currentTimeMillis();
            if (diff > maxOffset) {
              timeOffset = diff; 
            } else {
              timeOffset = NO_OFFSET;
            }
            
            return Long.valueOf(timeOffset);
          } finally {
						// The flag is cleared even on failure, so the next requestTimeSync starts
						// a new fetch.
						fetching = false;
						if (con != null) {
							con.disconnect();
						}
          }
        } 
      });

			return pendingTimeTask;
		} catch (Exception ignored) {
			// If submission is rejected, callers get null, as the usage example in requestTimeSync
			// expects.
			fetching = false;
			ignored.printStackTrace();
			return null;
		}
	}
  
  // HTTP response body 전체를 문자열로 읽는다.
  private static String readResponse(HttpURLConnection con, String charSet) 
      throws IOException {
		InputStream is = null;
    try {
      is = con.getInputStream();
      Reader in = new InputStreamReader(is, charSet);
      
      // The whole body is buffered in 1024-character reads until end of stream.
      StringBuffer result = new StringBuffer();
      char[] cbuf = new char[1024];
      
      for (;;) {
        int readCount = in.read(cbuf);
        if (readCount == -1) {
          break;
        }
        result.append(new String(cbuf, 0, readCount));
      }
      return result.toString();
    } finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
    }
  }


  /**
   * HMAC key 생성을 위해 기본 인증키 정보 주어진 정책대로 로딩과 secret key 빌드
   * 
   * <p>다른 key 정보를 사용하려면 {@link #initializeKey(MacKeySource, String) initializeKey()}를
   * 사용한다. 
   * 
   * @throws Exception Key loading 에 실패하거나 secret key build에 실패할 경우
   */

  public static void initDefaultKey() throws Exception {
    initializeKey(MacKeySource.FILE, DEFAULT_KEY_FILE);
  }

	/**
	 * HMAC key 생성을 위해 기본 인증키 정보 주어진 정책대로 로딩과 secret key 빌드
   * 
	 * @param keySource key resource
	 * @param keyName 인증키속성 정보 file명
	 */
	public static void initializeKey(MacKeySource keySource, String keyName) throws Exception {
		// Only the first successful key load takes effect. Later calls with a different source
		// keep the existing Mac.
		synchronized (lock) {
			if (mac == null) {
        mac = keySource.createMac(keyName);
			}
		}
	}


  /**
   * Server 시간과 동기화를 체크 및 동기화
   *
   * @return 서버시간과 동기화하는 future를 갖는다.
   * 
   *   사용 예제) 
   *      Future<Long> future = HmacSecurityClient.requestTimeSync();
   *      if (future!= null) {
   *        try {
   *          // time out 지정 할때는
   *
   *          future.get(1, TimeUnit.SECONDS);
   *        } catch (InterruptedException e) {
   *        } catch (ExecutionException e) {
   *        } 
   *      }
   */

  public static Future<Long> requestTimeSync() {

		// The flag check and startTimeSync are not under a lock, so two simultaneous callers can
		// both start a fetch.
		if (fetching) {
      return pendingTimeTask;
		} else {
			return startTimeSync();
		}

	}

/** 
 * 동기화 타임 아웃을 변경한다. 
 * 
 * @param connectTimeout connect timeout, msec unit
 * @param readTimeout read timeout, msec unit
 * @return sync를 수행할 Future 객체
 */
	public static Future<Long> syncTimeWithTimeouts(int connectTimeout, int readTimeout) {
		// The new timeouts are stored before the request, so they also apply to every later sync.
		HmacSecurityClient.setConnectTimeout(connectTimeout);
		HmacSecurityClient.setReadTimeout(readTimeout);
		return HmacSecurityClient.requestTimeSync();
	}

	// getter, setter

	public static int getConnectTimeout() {
		return connectTimeout;
	}

	public static int getReadTimeout() {
		return readTimeout;
	}

	public static String getTimeUrl() {
		return timeUrl;
	}

	public static void setConnectTimeout(int connectTimeout) {
		HmacSecurityClient.connectTimeout = connectTimeout;
	}

	public static void setReadTimeout(int readTimeout) {
		HmacSecurityClient.readTimeout = readTimeout;
	}

	/**
	 * 서버 시간 확인 URL 설정
	 * 
	 * @param timeUrl time check url
	 */
	public static void setTimeUrl(String timeUrl) {
		HmacSecurityClient.timeUrl = timeUrl;
	}

	public static long getMaxOffset() {
		return maxOffset;
	}

	/**
	 * 수동으로 max offset 설정하기
	 * 
	 * @param maxOffsetValue 지정할 값
	 */
	public static void setMaxOffset(long maxOffsetValue) {
		maxOffset = maxOffsetValue;
	}

	/**
	 * 서비스의 기준 시간과 offset 이 허용치(maxOffset)이상 딜레이가 생겼을 경우는 여기서 제공 하는 값을 변경한다. 
	 * 
	 * @param currentTime server 기준시간, epoch time, msec unit
	 */
	
	public static void applyServerTime(long currentTime) {

		// This uses the same rule as the background sync: the offset changes only when the server
		// is ahead by more than maxOffset.
		HmacSecurityClient.updateOffset(currentTime);
	}

  /**
   * sign string 생성하기. 실제 생성에 필요한 key값 및 timestamp 정보는 내부에서 관리되는 값을 사용한다.
   * 
   * 
   * @param message 실제 시그니처를 생성할 원문 스트링
   * @return signature string
   * 
   * @throws Exception sign check 에 실패할 경우
   */
  public static String signRequest(String message) throws Exception {

		// The default key file is loaded lazily on first use. Failures are propagated, and the
		// next call tries again.
		if (mac == null) {
			initDefaultKey();
		}

    return SignatureGenerator.generate(mac, message, timeOffset);
	}

/**
 * 지정한 epoch 시간에 서 signature 만들기. 기본 인증키 정보를 사용한다.
 * 
 * @param message 실제 시그니처를 생성할 원문 스트링
 * @param timeStamp epoch time, msec unit
 *          
 * @return signature string  
 * @throws Exception sign string 생성에 실패할 경우
 */
  public static String signRequestAt(String message, long timeStamp) throws Exception {

		if (mac == null) {
			initDefaultKey();
		}

    return SignatureGenerator.generateAt(mac, message, timeStamp);
	}
  
	/**
	 * 주어진 key 로 sign string 생성하기.
	 * 
	 * @param message 실제 시그니처를 생성할 원문 스트링
	 * @param keySource 실제 사용하는 secret key 기반 값
	 * @param keyName 실제 사용하는 key의 이름
	 *         
	 * @return signature string
	 * @throws Exception sign check 에 실패할 경우
	 */
  public static String signWithKey(String message, MacKeySource keySource, 
      String keyName) throws Exception {

		// A new Mac is built from the source on every call, and the shared cached key is left
		// untouched.
		return SignatureGenerator.generate(keySource.createMac(keyName), message, timeOffset);
	}


	/**
	 * 지정한 epoch 시간에 서 주어진 key 로 signature 만들기.
	 * 
	 * @param message 실제 시그니처를 생성할 원문 스트링
	 * @param keySource 실제 사용하는 secret key 기반 값
	 * @param keyName 실제 사용하는 key의 이름
	 * @param timeStamp epoch time, msec unit
	 *          
	 * @return signature string  
	 * @throws Exception sign string 생성에 실패할 경우
	 */
	public static String signWithKeyAt(String message, MacKeySource keySource, 
      String keyName, long timeStamp) throws Exception {
		return SignatureGenerator.generateAt(keySource.createMac(keyName), message, timeStamp);
	}


}
