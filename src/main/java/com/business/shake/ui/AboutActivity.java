/*
 * Shows one of three fixed text pages, chosen by the integer "id" extra, with a back button that
 * closes the screen. start builds the Intent carrying that id. onCreate inflates the layout, binds
 * the views through ButterKnife, then fills the title and body from the matching text method.
 * loadSinglePage offers a network path that fetches the page for the same id and hands the result
 * to showPage, with onNetworkError handling failures. showPage and onNetworkError both hide the
 * loading indicator shown before the request.
 */
package com.business.shake.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.SingleResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.content) TextView mContent;
    @Bind(R.id.nav_title) TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_layout);
        // ButterKnife.bind must follow setContentView so the bound views exist; mTitle and
        // mContent stay null until it runs.
        ButterKnife.bind(this);
        // A missing extra defaults to 1, the about page; any other id outside 1, 2 and 3 matches
        // no case and leaves both views with whatever the layout gives them.
        switch (getIntent().getIntExtra("id", 1)){
            case 1:
                mTitle.setText("关于颤抖");
                mContent.setText(aboutText());
                break;
            case 2:
                mTitle.setText("颤抖用户协议");
                mContent.setText(userAgreementText());
                break;case 3:
                mTitle.setText("版权保护");
                mContent.setText(copyrightText());
                break;
        }
    }
    /**
     * Body for id 2, built as a single string from newline-terminated literals.
     */
    private String userAgreementText(){
        return "为保证社区内的基本秩序，让大家拥有良好的社交环境，促进颤抖的健康发展，维护平台的运作，让我们一起建设绿色、健康、文明、积极向上的颤抖社区。\n" +
                "一、	适用范围：\n" +
                "本条例适用于所有颤抖的所有用户，适用于所有声源形式，私密声源也不例外。\n" +
                "二、	具体条款：\n" +
                "1、	严禁发表反党反政府的言论，或作出侮辱诋毁党和国家的行为\n" +
                "2、	严禁直接或间接传播淫秽、色情信息，或进行淫秽、色情声源\n" +
                "3、	严禁通过任何方式传播有关于毒品的声音信息\n" +
                "4、	严禁通过任何方式宣传或展示打牌、赌博等声源或讲座\n" +
                "5、	严禁冒犯性、羞辱性、歧视性、的语言\n" +
                "6、	严禁进行各类广告宣传，恶意发布广告的语言传播行为\n" +
                "7、	严禁进行其他涉政、涉黄、违法，侵权及其他颤抖APP相关秩序规范的内容\n" +
                "8、	严禁转播非颤抖平台等其他平台声源\n" +

                "11、不得通过非官方渠道购买N币\n" +
                "12、认证主播不得在颤抖上宣传推广其他平台。\n" +
                "12、禁止成立各种违反社会风气的个人组织。\n" +
                "*上述以上条款在用户“同意”申请注册、登录时自动生效，如因用户个人言论和行为进行违规操作并导致“颤抖平台”受到名誉受损和直接的经济损失，颤抖平台将有权追究该用户的法律责任并像有关部门提起诉讼。个人行为与公司平台无关，颤抖不承担因用户个人原因产生的一切损失。《最终解释权归颤抖平台所有》\n" +
                "\n" +
                "三、	违规套现\n" +
                "平台禁止利用提现功能进行除微信钱包提现方式外的任何套现形式，我们将对您的提现功能进行限制。并保留追究法律则热的权利\n" +
                "处罚：限制提现功能\n" +
                "*上述内容一经发现平台将会视情节轻重予以1天、7天、30天或永久性的封号处理，颤抖对以上所有行为实施从严标准，所有颤抖平台用户，如果个人行为有违反上述内容的，如有不法分子因此进行违规操作的，平台会通知有关部门直接介入调查，坚决维护良好的绿色平台环境，杜绝一切违法行为的产生。\n" +
                "《最终解释权归颤抖平台所有》\n" +
                "";
    }
    private String aboutText(){
        return "拥有颤抖\n" +
                "你就拥有一座声音的宝库\n" +
                "\n" +
                "在颤抖\n" +
                "你能寻觅到最喜欢的声音\n" +
                "你能找到最有趣的小伙伴\n" +
                "\n" +
                "在颤抖\n" +
                "你能尽情释放自己的焦虑\n" +
                "你能无限发挥自己的创意\n" +
                "\n" +
                "我们一直相信\n" +
                "在颤抖\n" +
                "有趣的声音终会相遇\n" +
                "\n" +
                "官方微信公众号：示例公众号\n" +
                "商务微信：example_biz\n";
    }
    /**
     * Body for id 3; like the other text methods it builds a new string on each call rather than
     * caching it.
     */
    private String copyrightText(){
        return "投诉侵权通知及恢复删除指引\n" +
                "\n" +
                "权利通知：投诉侵权通知\n" +
                "\n" +
                "颤抖致力于保护著作权所有者的权利，根据《著作权法》和《信息网络传播权保护条例》的要求，当著作权人和/或依法可以行使信息网络传播权的权利人（以下统称“权利人”）认为在颤抖上所涉及的作品、表演、录音录像制品侵犯其信息网络传播权时，权利人可以向颤抖提交书面权利通知书，颤抖将采取措施删除该作品、表演、录音录像制品，或者断开与该作品、表演、录音录像制品的链接。\n" +
                "请您务必以书面（邮寄信件）向我们提交“权利通知书”。\n" +
                "为便于我们处理您的权利通知，该通知书应当包含下列内容：\n" +
                "1、权利人的姓名（名称）、联系方式（包括通信地址、电话号码、传真、电子邮件）、身份证扫描件（自然人）、企业法人营业执照（单位）、法定代表人身份证明（单位）。\n" +
                "2、认为构成侵权的初步证明材料，包括但不限于对作品、表演、录音录像制品享有著作权或依法享有信息网络传播权的权属证明（包括有关著作权登记证书、创作原手稿、著作权许可合同等），以及对涉嫌侵权作品侵权事实的举证。\n" +
                "3、侵权情况说明，要求删除或者断开链接的侵权作品、表演、录音录像制品的的准确名称和网络地址。\n" +
                "4、通知中加入关于通知内容真实性的声明：“通知人保证通知内容的真实性，并对此承担法律责任。”\n" +
                "5、请您签署该文件，由权利人或其合法授权人亲笔签名，若是依法成立的机构或组织则需加盖单位公章。\n" +
                "如果符合上述条件，颤抖会在收到相关材料后依法采取删除内容或者断开链接的相应措施，并告知在颤抖发布作品的用户。向颤抖发布作品的用户同意接受就前款情况采取的相应措施。\n" +
                "颤抖在满足前款条件下采取删除内容或断开链接等相应措施后不为此向原发布人承担违约责任或其他法律责任，包括不承担因侵权指控不成立而给原发布人带来损害的赔偿责任。\n" +
                "请注意，权利人应对权利通知书的真实性负责。若权利通知书的陈述失实，权利人将承担由此造成的全部法律责任（包括但不限于赔偿各种费用及律师费）。因此，如果您不能确定权利通知书是否陈述失实，建议您先咨询律师。\n" +
                "请把以上以下资料和联络方式书面发往以下地址：\n" +
                "示例市示例区示例大厦1楼（邮编：000000）\n" +
                "示例企业 版权负责人收\n" +
                "\n" +
                "反通知：恢复删除指引\n" +
                "颤抖根据前述通知删除作品、表演、录音录像制品，或者断开作品、表演、录音录像制品的链接后，被删除内容的内容提供者或被断开链接的被删除方可以向颤抖发出关于被删除的作品、表演、录音录像制品未侵犯他人权利的反通知，要求恢复被删除的作品、表演、录音录像制品，或者恢复与被断开的作品、表演、录音录像制品的链接。反通知发出后，颤抖将恢复被删除的作品、表演、录音录像制品，或者恢复与被断开的作品、表演、录音录像制品的链接，且依法对该恢复行为不承担法律责任。\n" +
                "请您务必以书面（邮寄信件）向我们提交“反通知”。\n" +
                "为便于我们处理您的反通知，该通知书应当包含下列内容：\n" +
                "1、要求恢复方（颤抖发布作品的用户）的姓名（名称）、联系方式（包括通信地址、电话号码、传真、电子邮件）、身份证扫描件（自然人）、企业法人营业执照（单位）、法定代表人身份证明（单位）。\n" +
                "2、不构成侵权的初步证明材料，内容的合法性证明，包括但不限于要求恢复的作品、表演、录音录像制品拥有著作权的权属证明或者可以合法使用该作品的证明。\n" +
                "3、要求恢复的作品、表演、录音录像制品的准确名称和网络地址。\n" +
                "4、请在反通知中加入关于反通知内容真实性的声明：“要求恢复方（颤抖发布作品的用户）保证本说明内容的真实性，并对此承担法律责任”\n" +
                "5、请您签署该文件，如果您是依法成立的机构或组织，请您加盖公章。\n" +
                "如果符合上述条件，颤抖会在收到相关材料后依法采取恢复被删除的作品、表演、录音录像制品，或者恢复与被断开的作品、表演、录音录像制品的链接，并将要求恢复方的书面说明转送权利人。权利人不得再通知颤抖删除该作品、表演、录音录像制品，或者断开与该作品、表演、录音录像制品的链接。\n" +
                "请注意：如果您“反通知”的陈述失实，您将承担由此造成的全部法律责任（包括但不限于赔偿各种费用及律师费）。\n";
    }

    /**
     * Bound to the navigation bar's left button; finishing the activity returns to the previous
     * screen.
     */
    @OnClick(R.id.nav_left)
    public void onClickLeft(){
        finish();
    }
    public void loadSinglePage(){
            // The loading indicator shown here is dismissed in both onNetworkError and showPage.
            showLoading();
        // doOnError runs before onErrorResumeNext replaces the error with an empty stream, so a
        // failure is reported once and the subscriber then sees completion instead of an error.
        // observeOn is placed after the error handling, so it only moves delivery to showPage onto
        // the main thread. The subscription is added to the inherited compositeSubscription.
        compositeSubscription.add(netApi.singlePage(getIntent().getIntExtra("id", 1)).doOnError(throwable -> onNetworkError(throwable)).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showPage(response)));
    }

    void onNetworkError(Throwable e){
        dismissLoading();
        ToastUtil.show(this,"网络异常");
    }

    /**
     * A null response, or one without singlepage, keeps the current text and passes the response
     * with a fallback message to the inherited showResponseMessage.
     */
    void showPage(SingleResponse response){
        dismissLoading();
        if (response == null || response.singlepage == null){
            showResponseMessage(response, "网络异常");
            return;}

        // On success the server's page name and info replace whatever the switch in onCreate put
        // in the views.
        mTitle.setText(response.singlepage.name);
        mContent.setText(response.singlepage.info);
    }

    /**
     * Callers pass 1, 2 or 3 to pick the page; other values open the screen with no matching text
     * set.
     */
    public static void start(Context context, int id){
        context.startActivity(new Intent(context, AboutActivity.class).putExtra("id", id));
    }
}
