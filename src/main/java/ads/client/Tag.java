package ads.client;

// Marker interface.
public interface Tag {}
