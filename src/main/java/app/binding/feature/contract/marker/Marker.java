package app.binding.feature.contract.marker;

/** Marks the layout module's router service, which DRouter registers under this type. */
public interface Marker {
}
