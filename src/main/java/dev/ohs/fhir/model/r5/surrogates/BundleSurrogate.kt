/*
 * Converts a Bundle to and from a flat serializable shape and back. Each primitive is split into a
 * raw value field and an underscore field holding the Element from its toElement(). toModel
 * recombines each pair with the matching of() factory. fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent property decodes as null. For lists, null is the only
 * stored form of "empty".
 */
@Serializable
data class BundleSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var identifier: Identifier? = null,
  var type: String? = null,
  var _type: Element? = null,
  var timestamp: String? = null,
  var _timestamp: Element? = null,
  var total: Int? = null,
  var _total: Element? = null,
  var link: List<Bundle.Link>? = null,
  var entry: List<Bundle.Entry>? = null,
  var signature: Signature? = null,
  var issues: Resource? = null,
) {
  /**
   * type must be non-null: the !! throws NullPointerException before Bundle is built. Null link or
   * entry become empty lists, so the model never sees null collections.
   */
  fun toModel(): Bundle =
    Bundle(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      identifier = this.identifier,
      type = Enumeration.of(Bundle.BundleType.fromCode(this.type!!), this._type),
      timestamp = Instant.of(FhirDateTime.fromString(this.timestamp), this._timestamp),
      total = UnsignedInt.of(this.total, this._total),
      link = this.link ?: emptyList(),
      entry = this.entry ?: emptyList(),
      signature = this.signature,
      issues = this.issues,
    )

  companion object {
    // model.type is read without a null check, but its value may be null, giving a null type code.
    // An empty link or entry becomes null, so a round trip turns an empty list into null and back.
    fun fromModel(model: Bundle): BundleSurrogate =
      BundleSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        identifier = model.identifier,
        type = model.type.value?.code,
        _type = model.type.toElement(),
        timestamp = model.timestamp?.value?.toString(),
        _timestamp = model.timestamp?.toElement(),
        total = model.total?.value,
        _total = model.total?.toElement(),
        link = model.link.takeIf { it.isNotEmpty() },
        entry = model.entry.takeIf { it.isNotEmpty() },
        signature = model.signature,
        issues = model.issues,
      )
  }
}
