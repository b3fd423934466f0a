/*
 * Models the FHIR Binary resource, which derives from Resource rather than DomainResource and so
 * has no text, contained or extension fields. contentType is required and is the Builder's
 * constructor argument. toBuilder and build convert the optional fields to and from their builder
 * forms.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.BinarySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = BinarySerializer::class)
data class Binary(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  val contentType: Code,
  val securityContext: Reference? = null,
  val data: Base64Binary? = null,
) : Resource() {
  override fun toBuilder(): Builder =
    Builder(contentType.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.securityContext = securityContext?.toBuilder()
      it.data = data?.toBuilder()
    }

  class Builder(
    var contentType: Code.Builder,
  ) : Resource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var securityContext: Reference.Builder? = null
    var data: Base64Binary.Builder? = null

    /**
     * data may be null, so a Binary can be built with only a content type and no payload.
     */
    override fun build(): Binary =
      Binary(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        contentType = contentType.build(),
        securityContext = securityContext?.build(),
        data = data?.build(),
      )
  }
}
