/*
 * Serializable flat form of VerificationResult.Attestation. The date and the two certificate
 * strings are each split into a raw value and an underscore Element. The references, communication
 * method and signatures are copied as whole objects. toModel parses the date text with
 * FhirDate.fromString and rejoins each pair. fromModel splits them again and stores empty
 * extension lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.VerificationResult
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResultAttestationSurrogate(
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
  fun toModel(): VerificationResult.Attestation = VerificationResult.Attestation(
    id = this@VerificationResultAttestationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    who = who,
    onBehalfOf = onBehalfOf,
    communicationMethod = communicationMethod,
    date = Date.of(FhirDate.fromString(date), _date),
    sourceIdentityCertificate = dev.ohs.fhir.model.r4b.String.of(sourceIdentityCertificate, _sourceIdentityCertificate),
    proxyIdentityCertificate = dev.ohs.fhir.model.r4b.String.of(proxyIdentityCertificate, _proxyIdentityCertificate),
    proxySignature = proxySignature,
    sourceSignature = sourceSignature,
  )

  companion object {
    // Each optional primitive is read with ?., so a missing model field leaves both its value and
    // its underscore field null.
    fun fromModel(model: VerificationResult.Attestation): VerificationResultAttestationSurrogate = VerificationResultAttestationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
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
