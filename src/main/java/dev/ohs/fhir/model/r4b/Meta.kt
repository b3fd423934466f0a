package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import kotlinx.serialization.Serializable

/**
 * The metadata about the resource.
 */
@Serializable(with = MetaSerializer::class)
data class Meta(
  override val id: kotlin.String? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the element.
   */
  override val extension: List<Extension> = emptyList(),
  /**
   * The version specific identifier of the resource.
   */
  val versionId: Id? = null,
  val lastUpdated: Instant? = null,
  /**
   * A uri that identifies the source system of the resource.
   */
  val source: Uri? = null,
  /**
   * A list of profiles (references to [[StructureDefinition]] resources) that this resource claims to conform to.
   */
  val profile: List<Canonical> = emptyList(),
  /**
   * Security labels applied to this resource.
   */
  val security: List<Coding> = emptyList(),
  /**
   * Tags applied to this resource.
   */
  val tag: List<Coding> = emptyList(),
) : Element() {
  /**
   * Returns a builder holding the same values, with each nested element turned into its own
   * builder. Every list is a new mutable list, so adding or removing entries on the builder leaves
   * this Meta's lists unchanged.
   */
  fun toBuilder() =
    Builder().also {
      // id is a plain String and is carried over as is.
      it.id = this.id
      it.extension = this.extension.map(Extension::toBuilder).toMutableList()
      it.versionId = this.versionId?.toBuilder()
      it.lastUpdated = this.lastUpdated?.toBuilder()
      it.source = this.source?.toBuilder()
      it.profile = this.profile.map(Canonical::toBuilder).toMutableList()
      it.security = this.security.map(Coding::toBuilder).toMutableList()
      it.tag = this.tag.map(Coding::toBuilder).toMutableList()
    }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var versionId: Id.Builder? = null
    open var lastUpdated: Instant.Builder? = null
    open var source: Uri.Builder? = null
    open var profile: MutableList<Canonical.Builder> = mutableListOf()
    open var security: MutableList<Coding.Builder> = mutableListOf()
    open var tag: MutableList<Coding.Builder> = mutableListOf()
    /**
     * Null single-valued builders stay null and empty lists build to empty lists, so a default
     * Builder yields a Meta equal to Meta().
     */
    open fun build() =
      Meta(
        id = this.id,
        extension = this.extension.map(Extension.Builder::build),
        versionId = this.versionId?.build(),
        lastUpdated = this.lastUpdated?.build(),
        source = this.source?.build(),
        profile = this.profile.map(Canonical.Builder::build),
        security = this.security.map(Coding.Builder::build),
        tag = this.tag.map(Coding.Builder::build),
      )
  }

  companion object
}
