/*
 * Converts an episode-of-care diagnosis between its model class, whose list fields are never null,
 * and a serializable mirror whose lists may be null. The two directions map null and empty lists
 * onto each other; id and use pass through unchanged.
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

/**
 * Each list element and the use field are encoded by the serializer named in its annotation rather
 * than the type's default.
 */
@Serializable
data class EpisodeOfCareDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var condition: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var use: CodeableConcept? = null,
) {
  /**
   * A list left null, for example a condition absent after decoding, becomes an empty list in the
   * model.
   */
  fun toModel(): EpisodeOfCare.Diagnosis {
    return EpisodeOfCare.Diagnosis(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      condition = condition ?: emptyList(),
      use = use,
    )
  }

  companion object {
    fun fromModel(model: EpisodeOfCare.Diagnosis): EpisodeOfCareDiagnosisSurrogate {
      val id = model.id
      // takeIf turns an empty list into null, so an empty extension list is stored as absent,
      // while a list of two extensions is kept as is.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val condition = model.condition.takeIf { it.isNotEmpty() }
      val use = model.use
      return EpisodeOfCareDiagnosisSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        condition = condition,
        use = use,
      )
    }
  }
}
