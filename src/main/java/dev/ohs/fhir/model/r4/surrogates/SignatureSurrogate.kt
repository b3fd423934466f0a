/*
 * Holds the FHIR Signature in a flat, serializable form where `when`, targetFormat, sigFormat and
 * data are each split into a raw string and a companion underscore-prefixed Element. toModel
 * rebuilds the domain Signature after decoding, and fromModel flattens one before encoding. Lists
 * go out as null when empty and come back as empty lists, so an absent array and an empty one read
 * the same.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * who is the only property without a default, so kotlinx.serialization rejects input that lacks
 * it.
 */
@Serializable
internal data class SignatureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var type: List<@Serializable(CodingSerializer::class) Coding>? = null,
  var `when`: String? = null,
  var _when: Element? = null,
  var who: @Serializable(ReferenceSerializer::class) Reference,
  var onBehalfOf: @Serializable(ReferenceSerializer::class) Reference? = null,
  var targetFormat: String? = null,
  var _targetFormat: Element? = null,
  var sigFormat: String? = null,
  var _sigFormat: Element? = null,
  var data: String? = null,
  var _data: Element? = null,
) {
  /**
   * The instant is required: if Instant.of yields null, the !! throws a NullPointerException and
   * the conversion fails rather than building a Signature without `when`.
   */
  fun toModel(): Signature {
    return Signature(
      id = id,
      extension = extension.orEmpty(),
      type = type.orEmpty(),
      `when` = Instant.of(FhirDateTime.fromString(`when`), _when)!!,
      who = who,
      onBehalfOf = onBehalfOf,
      targetFormat = Code.of(targetFormat, _targetFormat),
      sigFormat = Code.of(sigFormat, _sigFormat),
      data = Base64Binary.of(data, _data),
    )
  }

  companion object {
    /**
     * Absent optional codes and data leave both the value and its Element null, so neither is
     * written out.
     */
    fun fromModel(model: Signature): SignatureSurrogate {
      return SignatureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.ifEmpty { null },
        `when` = model.`when`.value?.toString(),
        _when = model.`when`.toElement(),
        who = model.who,
        onBehalfOf = model.onBehalfOf,
        targetFormat = model.targetFormat?.value,
        _targetFormat = model.targetFormat?.toElement(),
        sigFormat = model.sigFormat?.value,
        _sigFormat = model.sigFormat?.toElement(),
        data = model.data?.value,
        _data = model.data?.toElement()
      )
    }
  }
}
