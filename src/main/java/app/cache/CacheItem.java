/*
 * A plain mutable bean with a getter and a setter per field; the setters store values as given,
 * with no checks, trimming or conversion. Most attributes, including numeric-looking ones such as
 * number, seriesNumber and archiveDuration, are kept as Strings and start null. id starts at 0,
 * while userId, timestamp and endTimestamp start at -1. Nothing is synchronized, so an instance
 * shared between threads needs outside locking.
 */
package app.cache;

/**
 * One cached stream or channel of a user, as the channel store keeps it. The user id and the two
 * timestamps stay -1 until set, which the store reads as "not given".
 */
public class CacheItem {
    /**
     * Starts at 0, unlike userId, so an unset id looks the same as an id of 0.
     */
    private int id;
    private String number;
    private String name;
    private String type;
    private String channelId;
    private String icon;
    private String guideId;
    /**
     * Kept as text in whatever format the source gave; nothing here parses it as a date.
     */
    private String addedDate;
    private String categoryId;
    private String customId;
    private String archive;
    private String directSource;
    private String archiveDuration;
    private String typeName;
    private String categoryName;
    private String seriesNumber;
    private String live;
    private String extension;
    /**
     * Setting -1 leaves the item looking the same as one that was never given a user id.
     */
    private int userId = -1;
    private long timestamp = -1;
    /**
     * Nothing ties this to timestamp, so an end before the start is stored unchanged, and no unit
     * is fixed here.
     */
    private long endTimestamp = -1;
    private String status;
    private String url;
    private String rating;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getArchive() {
        return archive;
    }

    public void setArchive(String archive) {
        this.archive = archive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public String getArchiveDuration() {
        return archiveDuration;
    }

    public void setArchiveDuration(String archiveDuration) {
        this.archiveDuration = archiveDuration;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Any int is accepted, negative values included.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The value is stored as given, and -1 reads as "not given" again.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Kept as a raw String; nothing checks its form.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getRating() {
        return rating;
    }

    /**
     * The rating stays text, so a numeric comparison needs parsing by the caller.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }
}
