/*
 * Holds a Bundle in a flat form that kotlinx.serialization can encode, with each primitive split
 * into a plain value and an underscore-prefixed Element sibling. Decoding fills this surrogate and
 * then calls toModel to build the Bundle, while encoding first calls fromModel to flatten the
 * Bundle into this surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.BundleEntrySerializer
import dev.ohs.fhir.model.r4b.serializers.BundleLinkSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.SignatureSerializer

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes without error, and link and entry items
 * each go through their own element serializer.
 */
@Serializable
internal data class BundleSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(IdentifierSerializer::class)
  var identifier: Identifier? = null,
  var type: String? = null,
  var _type: Element? = null,
  var timestamp: String? = null,
  var _timestamp: Element? = null,
  var total: Int? = null,
  var _total: Element? = null,
  var link: List<@Serializable(BundleLinkSerializer::class) Bundle.Link>? = null,
  var entry: List<@Serializable(BundleEntrySerializer::class) Bundle.Entry>? = null,
  @Serializable(SignatureSerializer::class)
  var signature: Signature? = null,
) {

  fun toModel(): Bundle {
    // The type value must be present, since type!! throws NullPointerException before fromCode
    // runs when it is null. Each primitive is rebuilt by pairing its value with its underscore
    // sibling.
    return Bundle(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      identifier = identifier,
      type = Enumeration.of(Bundle.BundleType.fromCode(type!!), _type),
      timestamp = Instant.of(FhirDateTime.fromString(timestamp), _timestamp),
      total = UnsignedInt.of(total, _total),
      link = link ?: emptyList(),
      entry = entry ?: emptyList(),
      signature = signature,
    )
  }

  companion object {
    fun fromModel(model: Bundle): BundleSurrogate {
      return with(model) {
        // Empty link and entry lists become null here and toModel turns null back into an empty
        // list, so an empty list survives a round trip. Unlike the optional fields, type itself is
        // read without a null check.
        BundleSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          identifier = identifier,
          type = type.value?.code,
          _type = type.toElement(),
          timestamp = timestamp?.value?.toString(),
          _timestamp = timestamp?.toElement(),
          total = total?.value,
          _total = total?.toElement(),
          link = link.ifEmpty { null },
          entry = entry.ifEmpty { null },
          signature = signature,
        )
      }
    }
  }
}
