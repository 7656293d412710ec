package app.live.button

import app.live.button.LiveLabel as ProductDeliveryInfo
import app.live.button.LiveType as DeliveryItem

/**
 * Each constant ties one button to a section (screen), a page and a key. The section is
 * ProductDeliveryInfo.LIVE for every constant here, so the constants differ only by page and key.
 * A key is not unique across the enum: "close", for example, appears under DeliveryItem.LIVE,
 * LIVE_PIP, LIVE_REPLAY, LIVE_REPLAY_PIP and SHORT_CLIP. Anything that maps back from a key must
 * therefore also match the page. Constant names do not always follow their keys.
 * LIVE_LIVE_ALL_SOLD_OUT uses "alsoldout", LIVE_LIVE_REPLAY_SPEED_BT uses "speedbutton", and
 * LIVE_COUPON_ALERT_ALARM_ON uses "yes". Renaming a constant leaves the key untouched, but editing
 * a key string changes the value exposed through key. The constructor is private, so
 * new buttons can only be added as constants in this list.
 */
enum class LiveButton private constructor(
    private val screen: ProductDeliveryInfo,
    private val page: DeliveryItem,
    val key: String,
) {
    /** 스팀 로고 */
    LIVE_LIVE_STB_LOGO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stblogo"),

    /** 스팀 상단 옵션 */
    LIVE_LIVE_STB_OPTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stboption"),

    /** 스팀 상단 pip 버튼 */
    LIVE_LIVE_STB_PIP_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbpipbt"),

    /** 스팀 상단 닫기 */
    LIVE_LIVE_STB_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbclose"),

    /** 스팀 상단 프로필 */
    LIVE_LIVE_STB_PROFILE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbprofile"),

    /** 스팀 상단 방송 정보 */
    LIVE_LIVE_STB_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbinfo"),

    /** 스팀 상단 쇼핑챗 목록 */
    LIVE_LIVE_STB_CHAT_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbchatlist"),

    /** 스팀 상단 상품 */
    LIVE_LIVE_STB_MAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbmainitem"),

    /** 스팀 상단 prop 목록 */
    LIVE_LIVE_STB_ITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbitemlist"),

    /** 스팀 상단 쇼핑챗 */
    LIVE_LIVE_STB_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbchat"),

    /** 스팀 상단 좋아요 */
    LIVE_LIVE_STB_LIKE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stblike"),

    /** 스팀 상단 구독 해지 */
    LIVE_LIVE_STB_ALARM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbalarmoff"),

    /** 스팀 상단 구독 */
    LIVE_LIVE_STB_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbalarmon"),

    /** 스팀 상단 기획전 배너 */
    LIVE_LIVE_STB_EVENT_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbeventbt"),

    /** 스팀 상단 공유 */
    LIVE_LIVE_STB_SHARE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbshare"),

    /** 스팀 상단 가로 화면 */
    LIVE_LIVE_STB_LANDSCAPE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stblandscape"),

    /** 스팀 상단 세로 화면 */
    LIVE_LIVE_STB_PORTRAIT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "stbportrait"),

    /** 라이브 로고 */
    LIVE_LIVE_LOGO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "logo"),

    /** 라이브 옵션 */
    LIVE_LIVE_OPTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "option"),

    /** 라이브 pip 버튼 */
    LIVE_LIVE_PIP_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "pipbt"),

    /** 라이브 닫기 */
    LIVE_LIVE_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "close"),

    /** 라이브 프로필 */
    LIVE_LIVE_PROFILE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "profile"),

    /** 라이브 라운지 배너 */
    LIVE_LIVE_LOUNGE_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "loungebt"),

    /** 라이브 라운지 참여하기 */
    LIVE_LIVE_LOUNGE_JOIN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "loungejoin"),

    /** 라이브 라운지 참여 완료 */
    LIVE_LIVE_LOUNGE_HOME(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "loungehome"),

    /** 라이브 라운지 참여 취소 */
    LIVE_LIVE_LOUNGE_CANCEL(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "loungecancel"),

    /** 라이브 방송 정보 */
    LIVE_LIVE_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "info"),

    /** 라이브 쇼핑챗 목록 */
    LIVE_LIVE_CHAT_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "chatlist"),

    /** 라이브 상품 */
    LIVE_LIVE_MAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "mainitem"),

    /** 라이브 상품 할인가 션 */
    LIVE_LIVE_ITEM_DISCOUNT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "itemdiscount"),

    /** 라이브 상품 바로구매 */
    LIVE_LIVE_ALL_SOLD_OUT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "alsoldout"),

    /** 라이브 상품 당일배송 */
    LIVE_LIVE_ITEM_TODAY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "itemtoday"),

    /** 라이브 상품 가보장 아이콘 */
    LIVE_LIVE_ARRIVE_GUARANTEE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "arriveguarantee"),

    /** 라이브 상품 렌탈 */
    LIVE_LIVE_RENTAL(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rental"),

    /** 라이브 상품 라운지 */
    LIVE_LIVE_LOUNGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "lounge"),

    /** 라이브 prop section */
    LIVE_LIVE_ITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "itemlist"),

    /** 라이브 쇼핑챗 */
    LIVE_LIVE_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "chat"),

    /** 라이브 상품 문의 */
    LIVE_LIVE_ALL_QUERY_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "allquerybt"),

    /** 라이브 모든 쿠폰 */
    LIVE_LIVE_ALL_COUPON_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "allcouponbt"),

    /** 라이브 모든 쿠폰 다운로드 */
    LIVE_LIVE_ALL_COUPON_DOWN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "allcoupondown"),

    /** 라이브 라운지 쿠폰 다운로드 */
    LIVE_LIVE_LOUNGE_COUPON_DOWN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "loungecoupondown"),

    /** 라이브 쿠폰리스트 라운지 참여 */
    LIVE_LIVE_LOUNGE_JOIN_FROM_COUPON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "loungejoinfromcoupon"),

    /** 라이브 좋아요 */
    LIVE_LIVE_LIKE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "like"),

    /** 라이브 구독 해지 */
    LIVE_LIVE_ALARM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "alarmoff"),

    /** 라이브 구독 */
    LIVE_LIVE_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "alarmon"),

    /** 라이브 기획전 배너 */
    LIVE_LIVE_EVENT_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "eventbt"),

    /** 라이브 신고하기 */
    LIVE_LIVE_REPORT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "report"),

    /** 라이브 실시간 */
    LIVE_LIVE_REALTIME_MODE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "realtimemode"),

    /** 라이브 화질 설정 */
    LIVE_LIVE_RESOLUTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "resolution"),

    /** 라이브 공유 */
    LIVE_LIVE_SHARE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "share"),

    /** 라이브 새로고침 */
    LIVE_LIVE_REFRESH(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "refresh"),

    /** 라이브 가로 보기 */
    LIVE_LIVE_LANDSCAPE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "landscape"),

    /** 라이브 세로 보기 */
    LIVE_LIVE_PORTRAIT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "portrait"),

    /** 라이브 장바구니 */
    LIVE_LIVE_CART(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "cart"),

    /** 라이브 상품 이미지 */
    LIVE_LIVE_ITEM_IMG(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "itemimg"),

    /** 라이브 상품 상세피드 */
    LIVE_LIVE_ITEM_TXT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "itemtxt"),

    /** 라이브 타 회원 페이지 */
    LIVE_LIVE_PROPAGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "propage"),

    /** 라이브 타 회원 쇼핑챗 클릭 */
    LIVE_LIVE_PMAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "pmainitem"),

    /** 라이브 타 회원 다른쇼핑챗 */
    LIVE_LIVE_PITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "pitemlist"),

    /** 라이브 타 회원 쇼핑챗 이미지 */
    LIVE_LIVE_PITEM_IMG(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "pitemimg"),

    /** 라이브 타 회원 쇼핑챗 상세 피드 */
    LIVE_LIVE_PITEM_TXT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "pitemtxt"),

    /** 라이브 그룹차트 */
    LIVE_LIVE_GROUP_CHART(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "groupchart"),

    /** 라이브 혜택 바로가기 */
    LIVE_LIVE_BENEFIT_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "benefitbt"),

    /** 라이브 적립 받기 (멤버 한정 모두 알림받기) */
    LIVE_LIVE_ALL_NOTI_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "allnotibt"),

    /** 라이브 쇼핑챗 작성 */
    LIVE_LIVE_CHAT_SEND(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "chatsend"),

    /** 라이브 질문하기 전송 */
    LIVE_LIVE_QUESTION_SEND(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "questionsend"),

    /** 라이브 쇼핑챗 펼치기 */
    LIVE_LIVE_EXPAND_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "expandchat"),

    /** 라이브 쇼핑챗 접기 */
    LIVE_LIVE_ROLL_DOWN_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rolldownchat"),

    /** 라이브 쇼핑챗 답글창띄우기 */
    LIVE_LIVE_REPLY_POP_UP(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "replypopup"),

    /** 라이브 쇼핑챗 답글보기 */
    LIVE_LIVE_REPLY_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "replybt"),

    /** 라이브 화질 자동 */
    LIVE_LIVE_RESOLUTION_AUTO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rsauto"),

    /** 라이브 화질 자동(돌비) */
    LIVE_LIVE_RESOLUTION_AUTO_DOLBY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rsautodolby"),

    /** 라이브 화질 1080p */
    LIVE_LIVE_RESOLUTION_1080P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rs1080p"),

    /** 라이브 화질 1080p(돌비) */
    LIVE_LIVE_RESOLUTION_1080P_DOLBY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rs1080pdolby"),

    /** 라이브 화질 720p */
    LIVE_LIVE_RESOLUTION_720P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rs720p"),

    /** 라이브 화질 480p */
    LIVE_LIVE_RESOLUTION_480P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rs480p"),

    /** 라이브 화질 360p */
    LIVE_LIVE_RESOLUTION_360P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "rs360p"),

    /** 라이브 실시간 on */
    LIVE_LIVE_REALTIME_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "realtimeon"),

    /** 라이브 실시간 off */
    LIVE_LIVE_REALTIME_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "realtimeoff"),

    /** 라이브 전체 화면 */
    LIVE_LIVE_ZOOM_IN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "zoomin"),

    /** 라이브 쇼핑챗 설정_알림함 */
    LIVE_LIVE_ALARM_EVENT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "alarmevent"),

    /** 라이브 채팅 신고하기 */
    LIVE_LIVE_CHAT_REPORT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "chatreport"),

    /** 라이브 채팅 신고하기 - 작성자 아님 */
    LIVE_LIVE_CHAT_REPORT_N(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "chatreportn"),

    /** 라이브 채팅 신고하기 - 작성자 임 */
    LIVE_LIVE_CHAT_REPORT_Y(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "chatreporty"),

    /** 라이브 EXE 버튼 */
    LIVE_LIVE_EXE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "exe"),

    /** 라이브 배송정보 */
    LIVE_LIVE_DLV_INFO_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "dlvinfobt"),

    /** 라이브 이벤트 쇼핑챗 알림 켜기 */
    LIVE_LIVE_NEW_EVENT_NOTI(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "newevtnoti"),

    /** 라이브 윈도우 NCK 배너 */
    LIVE_LIVE_WIN_NCK_NOTI(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "winncknoti"),

    /** 라이브 이벤트 쇼핑챗 배너 */
    LIVE_LIVE_EVT_CHAT_SEND(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "evtchatsend"),

    /** 라이브 옵션 add */
    LIVE_LIVE_OPTION_ADD(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optionadd"),

    /** 라이브 옵션 back */
    LIVE_LIVE_OPTION_BACK(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optionback"),

    /** 라이브 옵션 handler 펼치기 */
    LIVE_LIVE_OPTION_HANDLER_EXPAND(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optionhandlerexpand"),

    /** 라이브 옵션 handler 접기 */
    LIVE_LIVE_OPTION_HANDLER_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optionhandlerclose"),

    /** 라이브 옵션 가격 옵션 열기 */
    LIVE_LIVE_OPTION_PRICE_MORE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optionpricemore"),

    /** 라이브 옵션 장바구니 */
    LIVE_LIVE_OPTION_CART(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optioncart"),

    /** 라이브 옵션 선물하기 */
    LIVE_LIVE_OPTION_GIFT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optiongift"),

    /** 라이브 옵션 바로구매 */
    LIVE_LIVE_OPTION_BUY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optionbuy"),

    /** 라이브 옵션 장바구니 웹뷰 이동 */
    LIVE_LIVE_OPTION_CART_WEBVIEW(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "optioncartwebview"),

    /** 라이브 숏클 전환 */
    LIVE_LIVE_BACK_TO_SHORT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "backtoshort"),

    /** 라이브 추천탭 라이브 숨기기 */
    LIVE_LIVE_CLOSE_RECOM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "closerecom"),

    /** 라이브 추천탭 라이브 숨기기 (그만 보기) */
    LIVE_LIVE_CLOSE_RECOM_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "closerecomclose"),

    /** 라이브 브랜드 데이 */
    LIVE_LIVE_BRAND_DAY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "brandday"),

    /** 라이브 사운드온 버튼 */
    LIVE_LIVE_SOUND_ON_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "soundonbt"),

    /** 라이브 스팀 PIP 전체화면 버튼 */
    LIVE_LIVE_PIP_ALL_CHANGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_PIP, "allchange"),

    /** 라이브 스팀 PIP 닫기 */
    LIVE_LIVE_PIP_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_PIP, "close"),

    /** 라이브 스팀 PIP 가로보기 전환시 (STB) */
    LIVE_LIVE_PIP_FULL_VIEW_RT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_PIP, "fullviewrt"),

    /** 라이브 스팀 PIP 크기 */
    LIVE_LIVE_PIP_SIZE_CHANGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_PIP, "sizechange"),

    /** 라이브 스팀 PIP MOVE */
    LIVE_LIVE_PIP_MOVE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_PIP, "move"),

    /** 라이브 스팀 방송 종료 로고 */
    LIVE_LIVE_END_LOGO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endlogo"),

    /** 라이브 스팀 방송 종료 옵션 */
    LIVE_LIVE_END_OPTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endoption"),

    /** 라이브 스팀 방송 종료 PIP 버튼 */
    LIVE_LIVE_END_PIP_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endpipbt"),

    /** 라이브 스팀 방송 종료 닫기 */
    LIVE_LIVE_END_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endclose"),

    /** 라이브 스팀 방송 종료 프로필 */
    LIVE_LIVE_END_PROFILE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endprofile"),

    /** 라이브 스팀 방송 종료 정보 */
    LIVE_LIVE_END_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endinfo"),

    /** 라이브 스팀 방송 종료 쇼핑챗 목록 */
    LIVE_LIVE_END_CHAT_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endchatlist"),

    /** 라이브 스팀 방송 종료 쇼핑챗 */
    LIVE_LIVE_END_MAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endmainitem"),

    /** 라이브 스팀 방송 종료 prop 목록 */
    LIVE_LIVE_END_ITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "enditemlist"),

    /** 라이브 스팀 방송 종료 쇼핑챗 */
    LIVE_LIVE_END_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endchat"),

    /** 라이브 스팀 방송 종료 좋아요 */
    LIVE_LIVE_END_LIKE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endlike"),

    /** 라이브 스팀 방송 종료 구독 해지 */
    LIVE_LIVE_END_ALARM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endalarmoff"),

    /** 라이브 스팀 방송 종료 구독 */
    LIVE_LIVE_END_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endalarmon"),

    /** 라이브 스팀 방송 종료 기획전 배너 */
    LIVE_LIVE_END_EVENT_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endeventbt"),

    /** 라이브 스팀 방송 종료 공유 */
    LIVE_LIVE_END_SHARE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endshare"),

    /** 라이브 스팀 방송 종료 다시보기 */
    LIVE_LIVE_END_REPLAY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endreplay"),

    /** 라이브 스팀 방송 종료 다른라이브 둘러보기 */
    LIVE_LIVE_END_BROWSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endbrowse"),

    /** 라이브 스팀 방송 종료 가로 화면 */
    LIVE_LIVE_END_LANDSCAPE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endlandscape"),

    /** 라이브 스팀 방송 종료 세로 화면 */
    LIVE_LIVE_END_PORTRAIT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "endportrait"),

    /** 라이브 플리킹 오른쪽 */
    LIVE_LIVE_FLICKING_RIGHT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "flickingright"),

    /** 라이브 플리킹 왼쪽 */
    LIVE_LIVE_FLICKING_LEFT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "flickingleft"),

    /** 라이브  플리킹 위로 */
    LIVE_LIVE_FLICKING_UP(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "flickingup"),

    /** 라이브 플리킹 아래로 */
    LIVE_LIVE_FLICKING_DOWN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "flickingdown"),

    /** 라이브 레이어 열릴 때 */
    LIVE_LIVE_LAYER_OPEN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "layeropen"),

    /** 뒤로 가기 버튼 */
    LIVE_LIVE_LAYER_BACK(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "layerback"),

    /** 라이브 보러가기 */
    LIVE_LIVE_LAYER_LIVE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "layerlive"),

    /** 짧은 영상 보러가기 */
    LIVE_LIVE_LAYER_SHORT_CLIP(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "layershortclip"),

    /** 상품 보러가기 */
    LIVE_LIVE_LAYER_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "layeritem"),

    /** 기획전 보러가기 */
    LIVE_LIVE_LAYER_EXH(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "layerexh"),

    /** 추천탭 라이브 정보 클릭 */
    LIVE_LIVE_RECOMM_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "recomminfo"),

    /** wstbrep 스팀 로고 */
    LIVE_LIVE_REPLAY_LOGO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "logo"),

    /** wstbrep 스팀 상단 옵션 */
    LIVE_LIVE_REPLAY_OPTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "option"),

    /** wstbrep 스팀 상단 pip 버튼 */
    LIVE_LIVE_REPLAY_PIP_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "pipbt"),

    /** wstbrep 스팀 상단 닫기 */
    LIVE_LIVE_REPLAY_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "close"),

    /** wstbrep 스팀 상단 프로필 */
    LIVE_LIVE_REPLAY_PROFILE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "profile"),

    /** wstbrep 스팀 상단 라운지 배너 */
    LIVE_LIVE_REPLAY_LOUNGE_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "loungebt"),

    /** wstbrep 스팀 상단 라운지 참여 */
    LIVE_LIVE_REPLAY_LOUNGE_JOIN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "loungejoin"),

    /** wstbrep 스팀 상단 라운지 참여 완료 */
    LIVE_LIVE_REPLAY_LOUNGE_HOME(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "loungehome"),

    /** wstbrep 스팀 상단 라운지 참여 취소 */
    LIVE_LIVE_REPLAY_LOUNGE_CANCEL(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "loungecancel"),

    /** wstbrep 스팀 상단 방송 정보 */
    LIVE_LIVE_REPLAY_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "info"),

    /** wstbrep 스팀 상단 쇼핑챗 목록 */
    LIVE_LIVE_REPLAY_CHAT_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "chatlist"),

    /** wstbrep 스팀 상단 쇼핑챗 */
    LIVE_LIVE_REPLAY_MAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "mainitem"),

    /** wstbrep 스팀 상단 prop 목록 */
    LIVE_LIVE_REPLAY_ITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "itemlist"),

    /** wstbrep 스팀 상단 상품 문의 */
    LIVE_LIVE_REPLAY_ALL_QUERY_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "allquerybt"),

    /** wstbrep 스팀 상단 좋아요 */
    LIVE_LIVE_REPLAY_LIKE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "like"),

    /** wstbrep 스팀 상단 구독 해지 */
    LIVE_LIVE_REPLAY_ALARM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "alarmoff"),

    /** wstbrep 스팀 상단 구독 */
    LIVE_LIVE_REPLAY_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "alarmon"),

    /** wstbrep 스팀 상단 기획전 배너 */
    LIVE_LIVE_REPLAY_EVENT_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "eventbt"),

    /** wstbrep 스팀 상단 신고하기 */
    LIVE_LIVE_REPLAY_REPORT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "report"),

    /** wstbrep 스팀 상단 화질 설정 */
    LIVE_LIVE_REPLAY_RESOLUTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "resolution"),

    /** wstbrep 스팀 상단 공유 */
    LIVE_LIVE_REPLAY_SHARE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "share"),

    /** wstbrep 스팀 상단 자막 설정 */
    LIVE_LIVE_REPLAY_CAPTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "caption"),

    /** wstbrep 스팀 상단 재생 속도 */
    LIVE_LIVE_REPLAY_SPEED(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "speed"),

    /** wstbrep 스팀 상단 재생 속도 버튼 */
    LIVE_LIVE_REPLAY_SPEED_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "speedbutton"),

    /** wstbrep 스팀 상단 일시 정지 */
    LIVE_LIVE_REPLAY_PAUSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "pause"),

    /** wstbrep 스팀 상단 시간 이동바 */
    LIVE_LIVE_REPLAY_SEEKING_BAR(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "seekingbar"),

    /** wstbrep 스팀 상단 시간 이동 */
    LIVE_LIVE_REPLAY_TIME_JUMP(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "timejump"),

    /** wstbrep 스팀 상단 상품 당일배송 */
    LIVE_LIVE_REPLAY_ITEM_TODAY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "itemtoday"),

    /** wstbrep 스팀 상단 가보장 아이콘 */
    LIVE_LIVE_REPLAY_ARRIVE_GUARANTEE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "arriveguarantee"),

    /** wstbrep 스팀 상단 렌탈 */
    LIVE_LIVE_REPLAY_RENTAL(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rental"),

    /** wstbrep 스팀 상단 라운지 */
    LIVE_LIVE_REPLAY_LOUNGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "lounge"),

    /** wstbrep 스팀 상단 가로 화면 */
    LIVE_LIVE_REPLAY_LANDSCAPE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "landscape"),

    /** wstbrep 스팀 상단 세로 화면 */
    LIVE_LIVE_REPLAY_PORTRAIT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "portrait"),

    /** wstbrep 장바구니 */
    LIVE_LIVE_REPLAY_CART(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "cart"),

    /** wstbrep 상품 이미지 */
    LIVE_LIVE_REPLAY_ITEM_IMG(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "itemimg"),

    /** wstbrep 상품 상세피드 */
    LIVE_LIVE_REPLAY_ITEM_TXT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "itemtxt"),

    /** wstbrep 할인가 션 */
    LIVE_LIVE_REPLAY_ITEM_DISCOUNT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "itemdiscount"),

    /** wstbrep 상품 구간 */
    LIVE_LIVE_REPLAY_ITEM_SECTION(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "itemsection"),

    /** wstbrep 타 회원 페이지 */
    LIVE_LIVE_REPLAY_PROPAGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "propage"),

    /** wstbrep 타 회원 쇼핑챗 클릭 */
    LIVE_LIVE_REPLAY_PMAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "pmainitem"),

    /** wstbrep 타 회원 다른쇼핑챗 */
    LIVE_LIVE_REPLAY_PITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "pitemlist"),

    /** wstbrep 타 회원 쇼핑챗 이미지 */
    LIVE_LIVE_REPLAY_PITEM_IMG(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "pitemimg"),

    /** wstbrep 타 회원 쇼핑챗 상세 피드 */
    LIVE_LIVE_REPLAY_PITEM_TXT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "pitemtxt"),

    /** wstbrep 인덱스 바 */
    LIVE_LIVE_REPLAY_INDEX(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "index"),

    /** wstbrep 인덱스 바 펼치기 */
    LIVE_LIVE_REPLAY_INDEX_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "indexon"),

    /** wstbrep 스팀 더블탭 */
    LIVE_LIVE_REPLAY_DOUBLE_TAB(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "doubletab"),

    /** wstbrep 쇼핑챗 펼치기 */
    LIVE_LIVE_REPLAY_EXPAND_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "expandchat"),

    /** wstbrep 쇼핑챗 접기 */
    LIVE_LIVE_REPLAY_ROLL_DOWN_CHAT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rolldownchat"),

    /** wstbrep 화질 자동**/
    LIVE_LIVE_REPLAY_RESOLUTION_AUTO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rsauto"),

    /** wstbrep 화질 1080p**/
    LIVE_LIVE_REPLAY_RESOLUTION_1080P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rs1080p"),

    /** wstbrep 화질 720p**/
    LIVE_LIVE_REPLAY_RESOLUTION_720P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rs720p"),

    /** wstbrep 화질 480p**/
    LIVE_LIVE_REPLAY_RESOLUTION_480P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rs480p"),

    /** wstbrep 화질 360p**/
    LIVE_LIVE_REPLAY_RESOLUTION_360P(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "rs360p"),

    /** wstbrep 자막 on**/
    LIVE_LIVE_REPLAY_CAPTION_ON(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "captionon"),

    /** wstbrep 자막 off**/
    LIVE_LIVE_REPLAY_CAPTION_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "captionoff"),
    /** wstbrep 전체 화면 */
    LIVE_LIVE_REPLAY_ZOOM_IN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "zoomin"),

    /** wstbrep 쇼핑챗 설정_알림함 */
    LIVE_LIVE_REPLAY_ALARM_EVENT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "alarmevent"),

    /* wstbrep 쇼핑챗 신고하기**/
    LIVE_LIVE_REPLAY_CHAT_REPORT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "chatreport"),

    /* wstbrep 쇼핑챗 신고하기 - 작성자 아님 **/
    LIVE_LIVE_REPLAY_CHAT_REPORT_N(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "chatreportn"),

    /* wstbrep 쇼핑챗 신고하기 - 작성자 임**/
    LIVE_LIVE_REPLAY_CHAT_REPORT_Y(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "chatreporty"),

    /** wstbrep EXE 버튼 */
    LIVE_LIVE_REPLAY_EXE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "exe"),

    /** wstbrep 옵션 add */
    LIVE_LIVE_REPLAY_OPTION_ADD(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optionadd"),

    /** wstbrep 옵션 back */
    LIVE_LIVE_REPLAY_OPTION_BACK(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optionback"),

    /** wstrep 옵션 handler 펼치기 */
    LIVE_LIVE_REPLAY_OPTION_HANDLER_EXPAND(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optionhandlerexpand"),

    /** wstrep 옵션 handler 접기 */
    LIVE_LIVE_REPLAY_OPTION_HANDLER_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optionhandlerclose"),

    /** wstrep 옵션 가격 옵션 열기 */
    LIVE_LIVE_REPLAY_OPTION_PRICE_MORE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optionpricemore"),

    /** wstrep 옵션 장바구니 */
    LIVE_LIVE_REPLAY_OPTION_CART(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optioncart"),

    /** wstrep 옵션 선물하기 */
    LIVE_LIVE_REPLAY_OPTION_GIFT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optiongift"),

    /** wstrep 옵션 바로구매 */
    LIVE_LIVE_REPLAY_OPTION_BUY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optionbuy"),

    /** wstrep 옵션 장바구니 웹뷰 이동 */
    LIVE_LIVE_REPLAY_OPTION_CART_WEBVIEW(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "optioncartwebview"),

    /** wstrep 숏클 전환 */
    LIVE_LIVE_REPLAY_BACK_TO_SHORT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "backtoshort"),

    /** wstrep 추천탭 라이브 숨기기 */
    LIVE_LIVE_REPLAY_CLOSE_RECOM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "closerecom"),

    /** wstrep 추천탭 라이브 숨기기 (그만 보기) */
    LIVE_LIVE_REPLAY_CLOSE_RECOM_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "closerecomclose"),

    /** wstrep 라이브 브랜드 데이 */
    LIVE_LIVE_REPLAY_BRAND_DAY(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "brandday"),

    /** 라이브 사운드온 버튼 */
    LIVE_LIVE_REPLAY_SOUND_ON_BT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "soundonbt"),

    /** 라이브 스팀 PIP 전체화면 버튼 */
    LIVE_LIVE_REPLAY_PIP_ALL_CHANGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY_PIP, "allchange"),

    /** 라이브 PIP 닫기 */
    LIVE_LIVE_REPLAY_PIP_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY_PIP, "close"),

    /** 라이브 스팀 PIP 가로보기 전환시 (STB) */
    LIVE_LIVE_REPLAY_PIP_FULL_VIEW_RT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY_PIP, "fullviewrt"),

    /** 라이브 PIP 크기 */
    LIVE_LIVE_REPLAY_PIP_SIZE_CHANGE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY_PIP, "sizechange"),

    /** 라이브 PIP MOVE */
    LIVE_LIVE_REPLAY_PIP_MOVE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY_PIP, "move"),

    /** 다시보기 플리킹 오른쪽 */
    LIVE_LIVE_REPLAY_FLICKING_RIGHT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "flickingright"),

    /** 다시보기 플리킹 왼쪽 */
    LIVE_LIVE_REPLAY_FLICKING_LEFT(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "flickingleft"),

    /** 다시보기 플리킹 위로 */
    LIVE_LIVE_REPLAY_FLICKING_UP(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "flickingup"),

    /** 다시보기 플리킹 아래로 */
    LIVE_LIVE_REPLAY_FLICKING_DOWN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "flickingdown"),

    /** 다시보기 레이어 열림 */
    LIVE_LIVE_REPLAY_LAYER_OPEN(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "layeropen"),

    /** 뒤로 가기 버튼 */
    LIVE_LIVE_REPLAY_LAYER_BACK(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "layerback"),

    /** 라이브 보러가기 */
    LIVE_LIVE_REPLAY_LAYER_LIVE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "layerlive"),

    /** 짧은 영상 보러가기 */
    LIVE_LIVE_REPLAY_LAYER_SHORT_CLIP(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "layershortclip"),

    /** 상품 보러가기 */
    LIVE_LIVE_REPLAY_LAYER_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "layeritem"),

    /** 기획전 보러가기 */
    LIVE_LIVE_REPLAY_LAYER_EXH(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "layerexh"),

    /** 추천탭 다시보기 정보 클릭 */
    LIVE_LIVE_REPLAY_RECOMM_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE_REPLAY, "recomminfo"),

    /** 짧은영상 로고 */
    LIVE_SHORT_CLIP_LOGO(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "logo"),

    /** 짧은영상 옵션 */
    LIVE_SHORT_CLIP_OPTION(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "option"),

    /** 짧은영상 pip 버튼 */
    LIVE_SHORT_CLIP_PIP_BT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "pipbt"),

    /** 짧은영상 닫기 */
    LIVE_SHORT_CLIP_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "close"),

    /** 짧은영상 프로필 */
    LIVE_SHORT_CLIP_PROFILE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "profile"),

    /** 짧은영상 시작 영상 콘텐츠 포스트 */
    LIVE_SHORT_CLIP_EXPL_OPEN(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "explopen"),

    /** 짧은영상 시작 영상 콘텐츠 포스트 닫기  */
    LIVE_SHORT_CLIP_EXPL_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "explclose"),

    /** 짧은영상 -> 라이브 */
    LIVE_SHORT_CLIP_TO_LIVE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "tolive"),

    /** 짧은영상 대표 상품 */
    LIVE_SHORT_CLIP_MAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "mainitem"),

    /** 짧은영상 상품 목록 */
    LIVE_SHORT_CLIP_ITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "itemlist"),

    /** 짧은영상 구독 */
    LIVE_SHORT_CLIP_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "alarmon"),

    /** 짧은영상 구독 해지 */
    LIVE_SHORT_CLIP_ALARM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "alarmoff"),

    /** 짧은영상 좋아요 */
    LIVE_SHORT_CLIP_LIKE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "like"),

    /** 짧은영상 댓글 */
    LIVE_SHORT_CLIP_COMMENT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "comment"),

    /** 짧은영상 공유 */
    LIVE_SHORT_CLIP_SHARE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "share"),

    /** 짧은영상 화질 */
    LIVE_SHORT_CLIP_RESOLUTION(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "resolution"),

    /** 짧은영상 화질 auto */
    LIVE_SHORT_CLIP_RESOLUTION_AUTO(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rsauto"),

    /** 짧은영상 화질 1080 */
    LIVE_SHORT_CLIP_RESOLUTION_1080P(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rs1080p"),

    /** 짧은영상 화질 720 */
    LIVE_SHORT_CLIP_RESOLUTION_720P(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rs720p"),

    /** 짧은영상 화질 480 */
    LIVE_SHORT_CLIP_RESOLUTION_480P(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rs480p"),

    /** 짧은영상 화질 360 */
    LIVE_SHORT_CLIP_RESOLUTION_360P(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rs360p"),

    /** 짧은영상 일시 정지 */
    LIVE_SHORT_CLIP_PAUSE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "pause"),

    /** 짧은영상 이동 바 */
    LIVE_SHORT_CLIP_SEEKING_BAR(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "seekingbar"),

    /** 짧은영상 재생 */
    LIVE_SHORT_CLIP_PLAY(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "play"),

    /** 짧은영상 전체 화면 */
    LIVE_SHORT_CLIP_ZOOM_IN(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "zoomin"),

    /** 짧은영상 상품 이미지 */
    LIVE_SHORT_CLIP_ITEM_IMG(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "itemimg"),

    /** 짧은영상 상품 상세피드 */
    LIVE_SHORT_CLIP_ITEM_TXT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "itemtxt"),

    /** 짧은영상 타 회원 페이지 */
    LIVE_SHORT_CLIP_PROPAGE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "propage"),

    /** 짧은영상 타 회원 쇼핑챗 클릭 */
    LIVE_SHORT_CLIP_PMAIN_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "pmainitem"),

    /** 짧은영상 타 회원 다른쇼핑챗 */
    LIVE_SHORT_CLIP_PITEM_LIST(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "pitemlist"),

    /** 짧은영상 장바구니 */
    LIVE_SHORT_CLIP_CART(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "cart"),

    /** 짧은영상 최대 할인 */
    LIVE_SHORT_CLIP_ALL_SOLD_OUT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "alsoldout"),

    /** 짧은영상 당일배송 */
    LIVE_SHORT_CLIP_ITEM_TODAY(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "itemtoday"),

    /** 짧은영상 가보장 */
    LIVE_SHORT_CLIP_ARRIVE_GUARANTEE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "arriveguarantee"),

    /** 짧은영상 렌탈 */
    LIVE_SHORT_CLIP_RENTAL(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rental"),

    /** 짧은영상 라운지 */
    LIVE_SHORT_CLIP_LOUNGE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "lounge"),

    /** 짧은영상 라이브 그만보기 */
    LIVE_SHORT_CLIP_CLOSE_RECOM(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "closerecom"),

    /** 짧은영상 라이브 그만보기 (라이브로 안이동) */
    LIVE_SHORT_CLIP_CLOSE_RECOM_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "closerecomclose"),

    /** 짧은영상 사운드온 버튼 */
    LIVE_SHORT_CLIP_SOUND_ON_BT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "soundonbt"),

    /**숏클 채널 PIP 전체화면 버튼 */
    LIVE_SHORT_CLIP_PIP_ALL_CHANGE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP_PIP, "allchange"),

    /**숏클 채널 PIP 닫기 */
    LIVE_SHORT_CLIP_PIP_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP_PIP, "close"),

    /**숏클 채널 PIP 가로보기 전환시 (STB) */
    LIVE_SHORT_CLIP_PIP_FULL_VIEW_RT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP_PIP, "fullviewrt"),

    /**숏클 채널 PIP 크기 변경 */
    LIVE_SHORT_CLIP_PIP_SIZE_CHANGE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP_PIP, "sizechange"),

    /**숏클 채널 PIP MOVE */
    LIVE_SHORT_CLIP_PIP_MOVE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP_PIP, "move"),

    /** 숏클 플리킹 오른쪽 **/
    LIVE_SHORT_CLIP_FLICKING_RIGHT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "flickingright"),

    /** 숏클 플리킹 왼쪽 **/
    LIVE_SHORT_CLIP_FLICKING_LEFT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "flickingleft"),

    /** 숏클 좋아요 **/
    LIVE_SHORT_CLIP_DOUBLE_LIKE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "doublelike"),

    /** 숏클 플리킹 위로 **/
    LIVE_SHORT_CLIP_FLICKING_UP(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "flickingup"),

    /** 숏클 플리킹 아래로 **/
    LIVE_SHORT_CLIP_FLICKING_DOWN(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "flickingdown"),

    /**짧은영상 라운지 배너 */
    LIVE_SHORT_CLIP_LOUNGE_BT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "loungebt"),

    /**짧은영상 라운지 참여하기 */
    LIVE_SHORT_CLIP_LOUNGE_JOIN(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "loungejoin"),

    /**짧은영상 라운지 참여 완료 */
    LIVE_SHORT_CLIP_LOUNGE_HOME(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "loungehome"),

    /**짧은영상 라운지 참여 취소 */
    LIVE_SHORT_CLIP_LOUNGE_CANCEL(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "loungecancel"),

    /**짧은영상 레이어 열림 */
    LIVE_SHORT_CLIP_LAYER_OPEN(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "layeropen"),

    /**짧은영상 뒤로 가기 버튼 */
    LIVE_SHORT_CLIP_LAYER_BACK(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "layerback"),

    /** 라이브 보러가기 */
    LIVE_SHORT_CLIP_LAYER_LIVE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "layerlive"),

    /**숏클 보러가기 */
    LIVE_SHORT_CLIP_LAYER_SHORT_CLIP(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "layershortclip"),

    /**상품 보러가기 */
    LIVE_SHORT_CLIP_LAYER_ITEM(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "layeritem"),

    /** 기획전 보러가기 */
    LIVE_SHORT_CLIP_LAYER_EXH(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "layerexh"),

    /** 짧은영상 추천탭 라이브 정보 클릭 */
    LIVE_SHORT_CLIP_RECOMM_INFO(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "recomminfo"),

    /** 달려라 코더 보상 로그인 버튼 */
    LIVE_SHORT_CLIP_REWARD_LOGIN(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rewardlogin"),

    /** 달려라 코더 보상 시청하기 버튼 */
    LIVE_SHORT_CLIP_REWARD_WATCH(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rewardwatch"),

    /** 달려라 코더 보상 보러가기 버튼 */
    LIVE_SHORT_CLIP_REWARD_PRODUCT(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rewardproduct"),

    /** 달려라 코더 보상 내 시청 내역 버튼 */
    LIVE_SHORT_CLIP_REWARD_HISTORY(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rewardhistory"),

    /** 달려라 코더 보상 적립 기준 버튼 */
    LIVE_SHORT_CLIP_REWARD_CRITERIA(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rewardcriteria"),

    /** 달려라 코더 보상 적립 안내창 닫기 버튼 */
    LIVE_SHORT_CLIP_REWARD_CLOSE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "rewardclose"),

    /** 짧은영상 EXE 버튼 */
    LIVE_SHORT_CLIP_EXE(ProductDeliveryInfo.LIVE, DeliveryItem.SHORT_CLIP, "exe"),

    /** 알림함 메인 상점 알림 끄기 */
    LIVE_ALERT_CUSTOM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.ALERT, "customoff"),

    /** 알림함 메인 상점 알림 켜기 */
    LIVE_ALERT_CUSTOM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.ALERT, "customon"),

    /** 알림함 메인 쇼핑챌 홈 이동 */
    LIVE_ALERT_CHANNEL_HOME(ProductDeliveryInfo.LIVE, DeliveryItem.ALERT, "channelhome"),

    /** 알림함 메인 삭제 */
    LIVE_ALERT_DELETE(ProductDeliveryInfo.LIVE, DeliveryItem.ALERT, "delete"),

    /** 알림함 메인 구독 */
    LIVE_ALERT_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.ALERT, "alarmon"),

    /** 알림함 메인 구독 취소 */
    LIVE_ALERT_ALARM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.ALERT, "alarmoff"),

    /** 알림함 쿠폰 썸네일 알림 끄기 */
    LIVE_COUPON_ALERT_CUSTOM_OFF(ProductDeliveryInfo.LIVE, DeliveryItem.COUPON_ALERT, "customoff"),

    /** 알림함 쿠폰 썸네일 알림 켜기 */
    LIVE_COUPON_ALERT_CUSTOM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.COUPON_ALERT, "customon"),

    /** 알림창 쿠폰 쇼핑챌 홈 이동 */
    LIVE_COUPON_ALERT_CHANNEL_HOME(ProductDeliveryInfo.LIVE, DeliveryItem.COUPON_ALERT, "channelhome"),

    /** 알림창 쿠폰 삭제 */
    LIVE_COUPON_ALERT_DELETE(ProductDeliveryInfo.LIVE, DeliveryItem.COUPON_ALERT, "delete"),

    /** 알림창 쿠폰 구독 */
    LIVE_COUPON_ALERT_ALARM_ON(ProductDeliveryInfo.LIVE, DeliveryItem.COUPON_ALERT, "yes"),

    /** 라이브 일시 정지 */
    LIVE_LIVE_PAUSE(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "pause"),

    /** 라이브 이동 바 */
    LIVE_LIVE_SEEKING_BAR(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "seekingbar"),

    /** 라이브 더블탭 */
    LIVE_LIVE_DOUBLE_TAB(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "doubletab"),

    /** 숏클 라이브 전환 */
    LIVE_LIVE_SWITCH(ProductDeliveryInfo.LIVE, DeliveryItem.LIVE, "liveswitch");

    /**
     * The section name comes from the ProductDeliveryInfo given to the constant. Since every
     * constant passes LIVE, all of them return the same section name.
     */
    fun getSectionName(): String = screen.label

    /**
     * The page name comes from the constant's DeliveryItem, which is what separates buttons that
     * share a key. For example, LIVE_LIVE_CLOSE and LIVE_LIVE_PIP_CLOSE both use "close" but
     * report different page names.
     */
    fun getPageName(): String = page.value

    /**
     * These helpers pick between the general alert page (DeliveryItem.ALERT) and the coupon alert
     * page (DeliveryItem.COUPON_ALERT) from a flag. Callers then do not branch on the constants
     * themselves. The two pages use the same keys except for subscribe, where the coupon variant's
     * key is "yes" and the general one's is "alarmon". There is no coupon unsubscribe constant, so
     * only the subscribe case has a helper.
     */
    companion object {
        /** 라이브 알림 삭제*/
        fun ofDelete(isCoupon: Boolean): LiveButton =
            if (isCoupon) LIVE_COUPON_ALERT_DELETE else LIVE_ALERT_DELETE

        /** 라이브 채널 홈 이동 */
        fun ofChannelHome(isCoupon: Boolean): LiveButton =
            if (isCoupon) LIVE_COUPON_ALERT_CHANNEL_HOME else LIVE_ALERT_CHANNEL_HOME

        /** 채널 알림 설정 */
        fun ofCustomAlert(isOn: Boolean, isCoupon: Boolean): LiveButton =
            if (isCoupon && isOn) LIVE_COUPON_ALERT_CUSTOM_ON
            else if (isCoupon) LIVE_COUPON_ALERT_CUSTOM_OFF
            else if (isOn) LIVE_ALERT_CUSTOM_ON
            else LIVE_ALERT_CUSTOM_OFF

        /** 채널 알림 함 구독 */
        fun ofAlarmOn(isCoupon: Boolean): LiveButton =
            if (isCoupon) LIVE_COUPON_ALERT_ALARM_ON else LIVE_ALERT_ALARM_ON
    }
}
