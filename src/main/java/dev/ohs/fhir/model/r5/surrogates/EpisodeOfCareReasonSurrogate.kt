/*
 * Maps EpisodeOfCare.Reason to and from a serializable surrogate for kotlinx.serialization. Lists
 * become empty when absent on the way in (orEmpty) and null when empty on the way out (ifEmpty),
 * so an empty list and a missing one round-trip to the same model. The id and use pass through
 * unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EpisodeOfCareReasonSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var use: CodeableConcept? = null,
  var value: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
) {
  /**
   * Nested types keep their own serializers through the annotations above, so only list
   * nullability changes here.
   */
  fun toModel(): EpisodeOfCare.Reason =
    EpisodeOfCare.Reason(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      use = use,
      value = value.orEmpty(),
    )

  companion object {
    fun fromModel(model: EpisodeOfCare.Reason): EpisodeOfCareReasonSurrogate =
      EpisodeOfCareReasonSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        use = model.use,
        value = model.value.ifEmpty { null },
      )
  }
}
