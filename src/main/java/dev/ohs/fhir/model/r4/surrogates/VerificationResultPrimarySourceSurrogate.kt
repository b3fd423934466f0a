/*
 * Converts the primary-source part of a VerificationResult between its JSON shape and
 * VerificationResult.PrimarySource. Reference and CodeableConcept members are handled by the
 * serializers named on their properties. That leaves validationDate as the only field split into a
 * date-time string and an _validationDate Element. toModel turns absent lists into empty lists,
 * and fromModel turns empty model lists back into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.VerificationResult
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any JSON key may be absent, and each CodeableConcept list
 * applies its serializer per item.
 */
@Serializable
internal data class VerificationResultPrimarySourceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var who: Reference? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var communicationMethod: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var validationStatus: CodeableConcept? = null,
  var validationDate: String? = null,
  var _validationDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var canPushUpdates: CodeableConcept? = null,
  var pushTypeAvailable: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * validationDate is parsed from its string by FhirDateTime.fromString and then paired with
   * _validationDate before DateTime.of builds the model value; every absent list becomes an empty
   * list.
   */
  fun toModel(): VerificationResult.PrimarySource =
    VerificationResult.PrimarySource(
      id = id,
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
    // validationDate is written through its model value's toString, so its text is whatever that
    // type produces, and its Element is taken separately; empty lists are mapped to null.
    fun fromModel(model: VerificationResult.PrimarySource): VerificationResultPrimarySourceSurrogate =
      VerificationResultPrimarySourceSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        who = model.who,
        type = model.type.takeIf { it.isNotEmpty() },
        communicationMethod = model.communicationMethod.takeIf { it.isNotEmpty() },
        validationStatus = model.validationStatus,
        validationDate = model.validationDate?.value?.toString(),
        _validationDate = model.validationDate?.toElement(),
        canPushUpdates = model.canPushUpdates,
        pushTypeAvailable = model.pushTypeAvailable.takeIf { it.isNotEmpty() },
      )
  }
}
