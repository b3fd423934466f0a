/*
 * Converts a Binary model to and from a flat serializable form in which each primitive becomes a
 * raw value plus an underscore-prefixed Element holding its extra data. toModel merges each pair
 * back through the matching of factory, and fromModel splits them apart again. Meta and Reference
 * fields pass through unchanged, using their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Binary
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class BinarySurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var contentType: String? = null,
  public var _contentType: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var securityContext: Reference? = null,
  public var data: String? = null,
  public var _data: Element? = null,
) {
  public fun toModel(): Binary {
    return Binary(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      contentType = Code.of(value = contentType, element = _contentType)!!,
      securityContext = this.securityContext,
      data = Base64Binary.of(value = data, element = _data),
    )
  }

  public companion object {
    /**
     * contentType is read without a safe call because the model requires it; each optional field
     * that is absent leaves both its value and its Element null.
     */
    public fun fromModel(model: Binary): BinarySurrogate =
      BinarySurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        contentType = model.contentType.value,
        _contentType = model.contentType.toElement(),
        securityContext = model.securityContext,
        data = model.data?.value,
        _data = model.data?.toElement(),
      )
  }
}
