/*
 * Converts a verification attestation between its flat, serializable form and the
 * VerificationResult.Attestation model. Following FHIR JSON, each primitive field is stored as a
 * raw value plus an underscore-named Element sibling that carries that primitive's own id and
 * extensions. toModel joins each pair back into one typed wrapper, and fromModel splits each
 * wrapper apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.VerificationResult
import kotlinx.serialization.Serializable

/**
 * Each property matches a JSON key. The date and the two certificate strings each have a paired
 * underscore field, and the two fields of a pair must be kept in step.
 */
@Serializable
internal data class VerificationResultAttestationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var who: Reference? = null,
  var onBehalfOf: Reference? = null,
  var communicationMethod: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
  var sourceIdentityCertificate: String? = null,
  var _sourceIdentityCertificate: Element? = null,
  var proxyIdentityCertificate: String? = null,
  var _proxyIdentityCertificate: Element? = null,
  var proxySignature: Signature? = null,
  var sourceSignature: Signature? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists. The date string
   * is parsed by FhirDate.fromString before Date.of joins it with _date.
   */
  fun toModel(): VerificationResult.Attestation =
    VerificationResult.Attestation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      who = who,
      onBehalfOf = onBehalfOf,
      communicationMethod = communicationMethod,
      date = Date.of(FhirDate.fromString(date), _date),
      sourceIdentityCertificate =
        dev.ohs.fhir.model.r4.String.of(sourceIdentityCertificate, _sourceIdentityCertificate),
      proxyIdentityCertificate =
        dev.ohs.fhir.model.r4.String.of(proxyIdentityCertificate, _proxyIdentityCertificate),
      proxySignature = proxySignature,
      sourceSignature = sourceSignature,
    )

  companion object {
    // Empty extension lists become null, so an absent list and an empty list read back the same
    // after a round trip. The date is written back as its value's toString.
    fun fromModel(model: VerificationResult.Attestation): VerificationResultAttestationSurrogate =
      VerificationResultAttestationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        who = model.who,
        onBehalfOf = model.onBehalfOf,
        communicationMethod = model.communicationMethod,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        sourceIdentityCertificate = model.sourceIdentityCertificate?.value,
        _sourceIdentityCertificate = model.sourceIdentityCertificate?.toElement(),
        proxyIdentityCertificate = model.proxyIdentityCertificate?.value,
        _proxyIdentityCertificate = model.proxyIdentityCertificate?.toElement(),
        proxySignature = model.proxySignature,
        sourceSignature = model.sourceSignature,
      )
  }
}
