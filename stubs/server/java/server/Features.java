package server;

import java.util.List;

/**
 * The feature areas the server serves. A new area adds its class here.
 */
final class Features {

    static final List<AppServer.Feature> ALL = AppServer.list(
            new SystemFeature(),
            new UserFeature(),
            new OssFeature(),
            new HomeFeature(),
            new PrintFeature(),
            new CommunityFeature(),
            new HelpFeature(),
            new MaterialFeature(),
            new LearningFeature(),
            new WrongBookFeature(),
            new ManuscriptFeature(),
            new AccountFeature(),
            new DeviceFeature()
    );

    private Features() {
    }
}
