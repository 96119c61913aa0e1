package backend;

/**
 * 后端替身的一个业务区：聊天室、私聊与交友的接口
 */
final class ChatApi {

    ChatApi(SokuBackend backend) {
    }
}
