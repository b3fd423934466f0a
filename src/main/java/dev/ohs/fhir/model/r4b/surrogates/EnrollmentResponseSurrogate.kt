/*
 * Maps an EnrollmentResponse to and from a flat serializable shape in which each primitive field
 * is split into a raw string value and an underscore-named Element companion, as in FHIR JSON.
 * Serialization works on the surrogate: toModel rebuilds the model after decoding, and fromModel
 * flattens it before encoding. Lists go from null to empty on the way in and from empty to null on
 * the way out, so an absent list and an empty one end up the same after a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EnrollmentResponse
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded object that lacks any key still constructs.
 */
@Serializable
public data class EnrollmentResponseSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
  var identifier: List<Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var request: Reference? = null,
  var outcome: String? = null,
  var _outcome: Element? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
  var created: String? = null,
  var _created: Element? = null,
  var organization: Reference? = null,
  var requestProvider: Reference? = null,
) {
  /**
   * Rejoins each raw value with its underscore Element through that type's of factory, while meta,
   * narrative and references pass through unchanged.
   */
  public fun toModel(): EnrollmentResponse {
    return EnrollmentResponse(
      id = this.id,
      meta = this.meta,
      implicitRules = dev.ohs.fhir.model.r4b.Uri.of(this.implicitRules, this._implicitRules),
      language = dev.ohs.fhir.model.r4b.Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier ?: emptyList(),
      status = this.status?.let {
        // The enumeration is built only when the status code string exists, so a lone _status with
        // no code gives a null status.
        Enumeration.of(EnrollmentResponse.FinancialResourceStatusCodes.fromCode(it), this._status)
      },
      request = this.request,
      outcome = this.outcome?.let {
        // This follows the status pattern: the code text is looked up in RemittanceOutcome and
        // then paired with _outcome.
        Enumeration.of(RemittanceOutcome.fromCode(it), this._outcome)
      },
      disposition = dev.ohs.fhir.model.r4b.String.of(this.disposition, this._disposition),
      created = DateTime.of(FhirDateTime.fromString(this.created), this._created),
      organization = this.organization,
      requestProvider = this.requestProvider,
    )
  }

  public companion object {
    /**
     * Writes each enumeration out as its code string, which toModel later passes to fromCode. A
     * model list with no items is stored as null.
     */
    public fun fromModel(model: EnrollmentResponse): EnrollmentResponseSurrogate {
      return EnrollmentResponseSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        request = model.request,
        outcome = model.outcome?.value?.code,
        _outcome = model.outcome?.toElement(),
        disposition = model.disposition?.value,
        _disposition = model.disposition?.toElement(),
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        organization = model.organization,
        requestProvider = model.requestProvider,
      )
    }
  }
}
