/*
 * Serves as the flat, serializable wire shape for MedicinalProductInteraction, and converts to and
 * from the model in both directions. Each primitive FHIR field is carried as a raw value plus a
 * companion underscore-prefixed Element. toModel joins each pair back into a typed primitive and
 * fromModel splits it apart again. Lists are nullable here but non-null in the model, so
 * conversion maps null to empty and empty back to null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductInteraction
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductInteractionInteractantSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductInteractionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var interactant:
    List<
      @Serializable(with = MedicinalProductInteractionInteractantSerializer::class)
      MedicinalProductInteraction.Interactant
    >? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var effect: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var incidence: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var management: CodeableConcept? = null,
) {

  /**
   * Merges each value/Element pair through the target type's of factory. The model's own String
   * type is fully qualified to avoid clashing with kotlin.String. Null lists become emptyList()
   * because the model's lists are non-null.
   */
  fun toModel(): MedicinalProductInteraction =
    MedicinalProductInteraction(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      subject = subject ?: emptyList(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      interactant = interactant ?: emptyList(),
      type = type,
      effect = effect,
      incidence = incidence,
      management = management,
    )

  companion object {

    // Inverse of toModel: each primitive is split into its value and its toElement() part, and
    // empty lists become null. For example, subject = [] yields null here, and toModel turns that
    // back into [], so empty and absent lists round-trip to the same model.
    fun fromModel(model: MedicinalProductInteraction): MedicinalProductInteractionSurrogate =
      with(model) {
        // with(model) lets the named arguments read the model's properties directly. id, meta,
        // text, interactant and the four CodeableConcept fields are passed across unchanged.
        MedicinalProductInteractionSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.ifEmpty { null },
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          subject = subject.ifEmpty { null },
          description = description?.value,
          _description = description?.toElement(),
          interactant = interactant.ifEmpty { null },
          type = type,
          effect = effect,
          incidence = incidence,
          management = management,
        )
      }
  }
}
