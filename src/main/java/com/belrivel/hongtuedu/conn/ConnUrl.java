/*
 * Collects the server base address and the relative endpoint paths of the request classes as
 * String constants. Each request class names its path by passing one of these constants to
 * @HttpInlet, for example LoginJson with LOGIN and DizhiDeleteJson with CENTER_DIZHIDELETE. The
 * values matter, not the names: changing a value reroutes each class that names that constant.
 */
package com.belrivel.hongtuedu.conn;

/**
 * Only static constants are declared, so nothing here is created or changed at run time.
 */
public class ConnUrl {

  /**
   * The base ends in a slash while no path below starts with one, so SERVER followed by, say,
   * INDEX gives a single slash between the base and the file name.
   */
  public static final String SERVER										= "https://www.eduportal.example/port/";		//服务器

  public static final String NEXT											= "next.php";								//起始页
  /**
   * INDEX backs IndexJson and EDITION backs EditionJson.
   */
  public static final String INDEX											= "index.php";								//首页
  public static final String EDITION										= "edition.php";								//版本更新
  public static final String QUESTFIND										= "questfind.php";							//问答

  /**
   * Unlike most paths, this one and the two payment paths carry a directory prefix, which must
   * stay in the value; KuaidiJson uses this one.
   */
  public static final String KUAIDI										= "kuaidi/kuaidi.php";						//快递

  public final static String  ALIPAY       								="pay/alipay.php";            //支付宝服务器
  public final static String  WXPAY_PRE       							="wxpay/wxpay_pre.php";        //微信预支付
 
  /**
   * The three web pages share web.php and differ only in the type query, 1, 2 or 3, which is kept
   * inside each constant.
   */
  public final static String  WEBPROTOCOL       							="web.php?type=1";              //版权电子声明
  public final static String  WEBHELP       								="web.php?type=2";              //帮助详情
  public final static String  WEBABOUT       								="web.php?type=3";              //关于我们
  public final static String  SC       									="sc.php";              		//收藏课程
  public final static String  SHITIFL       								="shitifl.php";              	//试题分类
  
  public final static String  NOTE       									="note.php";              		//登录注册页
  /**
   * LoginJson posts phone and password here.
   */
  public final static String  LOGIN       									="login.php";              		//登录
  public final static String  ZHUCE       									="zhuce.php";              		//注册
  
  /**
   * LianxiJson loads from LIANXI and LianxiSubmitJson posts answers to LIANXI_SUBMIT.
   */
  public final static String  LIANXI       								="lianxi.php";              	//练习首页
  public final static String  LIANXI_SUBMIT       							="lianxi_submit.php";    //提交练习
  
  
  public final static String  MOKAO       									="mokao.php";              		//模拟考试列表
  
  public final static String  ZHENTI       								="zhenti.php";              	//真题大全页面
  
  
  public final static String  MONIKAOSHI       							="monikaoshi.php";            //模拟考试试题
  public final static String  MONIKAOSHITI       						="monikaoshiti.php";          //试题
  /**
   * ExamSubmitJson posts here; MOKAO_SUBMIT below carries the same label but is a different path,
   * so the two are not interchangeable.
   */
  public final static String  EXAM_SUBMIT       							="exam_submit.php";           //提交考试
  
  
  /**
   * MokaoBaomingJson posts mkid and uid to this path.
   */
  public final static String  MOKAO_BAOMING       						="mokao_baoming.php";           //模考报名
  
  public final static String  MOKAO_SUBMIT       							="mokao_submit.php";            	//提交考试
  public final static String  MOKAO_START       							="mokao_start.php";           //模拟大赛开始考试
  public final static String  MOKAO_JIEGUO       							="mokao_jieguo.php";          //模拟大赛成绩
  
  
  public final static String  PK_HOME       								="pk_home.php";          		//pk首页
  public final static String  PK_START       								="pk_start.php";          	//开始pk
  public final static String  PK_SUBMIT       								="pk_submit.php";             //提交pk
  
  
  /**
   * The name BOOKLIST and the file book.php differ, so search by value when tracing this request
   * on the server side.
   */
  public final static String BOOKLIST       								="book.php";             //书籍列表
  public final static String BOOKXQ       									="bookxq.php";             //书籍详情
  public final static String POINTS       									="points.php";             //积分
  
  
  /**
   * HistoryJson and MianshiJson use HISTORY and MIANSHI, each sending a page field.
   */
  public final static String HISTORY       							  	  ="history.php";            	  //历史记录
  public final static String MIANSHI       									="mianshi.php";                  //面试
  public final static String ZHENTI_START       								="zhenti_start.php";             //真题开始考试
  
  public final static String CENTER       									="center.php";           //我的首页
  public final static String BAOKAO       								  ="baokao.php";               //报考
  public final static String BAOKAOXQ       								="baokaoxq.php";             //报考详情
  public final static String NEWS       										="news.php";              //新闻
  
  
  public final static String ORDER_SAVE       								="order_save.php";             //订单保存
  public final static String CENTER_ORDER     								="center_order.php";           //我的订单      
  public final static String CENTER_ORDERXQ 									="center_orderxq.php";          //我的订单详情
  
  
  
  /**
   * The address paths share the center_dizhi prefix; DizhiDeleteJson uses the delete one and sends
   * uid and dzid.
   */
  public final static String CENTER_DIZHI 										="center_dizhi.php";          //地址
  public final static String CENTER_DIZHIADD 									="center_dizhiadd.php";       //地址添加
  public final static String CENTER_DIZHISAVE 									="center_dizhisave.php";      //地址编辑
  public final static String CENTER_DIZHIDELETE 								="center_dizhidelete.php";    //地址删除
  public final static String CENTER_DIZHIKSAVE 									="center_dizhiksave.php";     //地址快速编辑查询
  public final static String ORDERQUEREN 									="orderqueren.php";           //订单确认
  public final static String ORDERADD 										="orderadd.php";              //订单添加
  public final static String MOKAO_HISTORY 									="mokao_history.php";         //模拟成绩
  public final static String CENTER_CUOTI 									="center_cuoti.php";          //错题本
  /**
   * CuotiXqJson uses CENTER_CUOTIXQ.
   */
  public final static String CENTER_CUOTIXQ 								 	="center_cuotixq.php";        //错题本详情
  public final static String CENTER_CUOTIDELETE 							 	="center_cuotidelete.php";    //错题本删除
  public final static String RESULT 							 			  	="result.php";         	  	  //我的成绩
  public final static String RESULT_TIXQ 							 		  	="result_tixq.php";          //我的成绩详情
  public final static String CENTER_MESSAGE 							 	  	="center_message.php";        //消息
  public final static String CENTER_MESSAGEADD 							 	  	="center_messageadd.php";     //消息添加
  public final static String CENTER_MYKECHENG 							  		="center_mykecheng.php";     //我的课程
  public final static String CENTER_QIANDAO								  		="center_qiandao.php";       //签到
  public final static String CENTER_QIAN									  	="center_qian.php";
  /**
   * These five constants back CenterSavepassJson, CenterSavePhoneJson, CenterSavePhone1Json,
   * CenterSanjiJson and CenterSaveimgJson, in that order.
   */
  public final static String CENTER_SAVEPASS								  		="center_savepass.php";         //修改密码
  /**
   * A phone change spans two paths: this one receives uid and password, and CENTER_SAVEPHONE1
   * receives uid, phone and the SMS code.
   */
  public final static String CENTER_SAVEPHONE								  	="center_savephone.php";   	  //修改手机号验证密码
  public final static String CENTER_SAVEPHONE1								  	="center_savephone1.php";     //修改手机号
  public final static String CENTER_SANJI									  	="center_sanji.php";          //选择城市
  public final static String CENTER_SAVEIMG								  		="center_saveimg.php";        //上传图片
  
	
	
	
	public final static String  MOKUAI       										="mokuai.php";             		//首页模块信息
	/**
	 * KechengJson and KechengXqJson use KECHENG and KECHENGXQ.
	 */
	public final static String  KECHENG       										="kecheng.php";              //课程
    public final static String  KECHENGXQ       									="kechengxq.php";           		//课程详情
    
    /**
     * KcOrderAddJson and KcOrderQuerenJson use these two; both send uid, kcid and face, and the
     * order request adds dizhiid.
     */
    public final static String  KCORDER_ADD											="kcorder_add.php";           		//课程订单添加
    public final static String  KCORDER_QUEREN       								="kcorder_queren.php";            	//课程订单确认
    
    
    public final static String  BAOKAO_XUAN       									="baokao_xuan.php";           	//报考筛选
    public final static String  PKLB       										="pklb.php";                  	//pk列表
    
    public final static String  PK_MYLB       										="pk_mylb.php";            		//我的挑战和被挑战
    public final static String  PK_MYPKXQ       									="pk_mypkxq.php";            	//我的挑战和被挑战详情
    public final static String  PK_ADDHOME       									="pk_addhome.php";            	//发起挑战主页
    public final static String  PK_TUIHOME       									="pk_tuihome.php";            	//应战
    public final static String  PK_JIAHOME       									="pk_jiahome.php";            	//接受挑战
    
    
    public final static String  CENTER_MYSHOU       										="center_myshou.php";           	//我的收藏主页
    public final static String  CENTER_MYSHOUXQ       										="center_myshouxq.php";           		//我的收藏详情
    
    public final static String  PLAY       											="play.php";           		//点击子目录获取视频文档
    public final static String  	SENDHISTORY       										="sendhistory.php";
}
