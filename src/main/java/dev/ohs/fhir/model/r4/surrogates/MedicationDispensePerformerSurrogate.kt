/*
 * Converts a MedicationDispense.Performer to and from a serializable form whose extension,
 * CodeableConcept and Reference fields use their dedicated serializers. An empty extension list
 * and an absent one map to the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationDispense
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationDispensePerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference,
) {
  /**
   * Absent extension lists become empty lists. Because actor has no default, decoding input that
   * lacks it fails before this method can run.
   */
  fun toModel(): MedicationDispense.Performer =
    MedicationDispense.Performer(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      function,
      actor,
    )

  companion object {
    // Empty lists become null, which matches the constructor default. So toModel on the result
    // gives back the same empty lists.
    fun fromModel(model: MedicationDispense.Performer): MedicationDispensePerformerSurrogate =
      MedicationDispensePerformerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        function = model.function,
        actor = model.actor,
      )
  }
}
