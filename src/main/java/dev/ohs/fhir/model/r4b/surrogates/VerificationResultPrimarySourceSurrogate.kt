/*
 * Serializable flat form of VerificationResult.PrimarySource. Only validationDate is split into
 * text and an underscore Element. The other fields are complex types or lists of them, copied as
 * they are. toModel parses the date text with FhirDateTime.fromString and turns null lists into
 * empty ones. fromModel does the reverse, storing each empty list as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.VerificationResult
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResultPrimarySourceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var who: Reference? = null,
  var type: List<CodeableConcept>? = null,
  var communicationMethod: List<CodeableConcept>? = null,
  var validationStatus: CodeableConcept? = null,
  var validationDate: String? = null,
  var _validationDate: Element? = null,
  var canPushUpdates: CodeableConcept? = null,
  var pushTypeAvailable: List<CodeableConcept>? = null,
) {
  fun toModel(): VerificationResult.PrimarySource = VerificationResult.PrimarySource(
    id = this@VerificationResultPrimarySourceSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    who = who,
    type = type.orEmpty(),
    communicationMethod = communicationMethod.orEmpty(),
    validationStatus = validationStatus,
    validationDate = DateTime.of(FhirDateTime.fromString(validationDate), _validationDate),
    canPushUpdates = canPushUpdates,
    pushTypeAvailable = pushTypeAvailable.orEmpty(),
  )

  companion object {
    fun fromModel(model: VerificationResult.PrimarySource): VerificationResultPrimarySourceSurrogate = VerificationResultPrimarySourceSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      who = model.who,
      type = model.type.ifEmpty { null },
      communicationMethod = model.communicationMethod.ifEmpty { null },
      validationStatus = model.validationStatus,
      validationDate = model.validationDate?.value?.toString(),
      _validationDate = model.validationDate?.toElement(),
      canPushUpdates = model.canPushUpdates,
      pushTypeAvailable = model.pushTypeAvailable.ifEmpty { null },
    )
  }
}
