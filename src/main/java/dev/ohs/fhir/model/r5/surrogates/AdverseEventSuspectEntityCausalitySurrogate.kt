/*
 * Maps AdverseEvent.SuspectEntity.Causality to and from a serializable surrogate. Its three fields
 * are complex types handled by their own serializers and copied across unchanged. Only the
 * extension lists are reshaped: empty lists become null when writing, and null becomes an empty
 * list when reading.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so an empty object decodes to a causality with no fields set.
 */
@Serializable
internal data class AdverseEventSuspectEntityCausalitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var assessmentMethod: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var entityRelatedness: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
) {
  /**
   * Copies each field and replaces null extension lists with empty ones.
   */
  fun toModel(): AdverseEvent.SuspectEntity.Causality =
    AdverseEvent.SuspectEntity.Causality(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      assessmentMethod = assessmentMethod,
      entityRelatedness = entityRelatedness,
      author = author,
    )

  companion object {
    // Copies each field and replaces empty extension lists with null.
    fun fromModel(model: AdverseEvent.SuspectEntity.Causality): AdverseEventSuspectEntityCausalitySurrogate =
      AdverseEventSuspectEntityCausalitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        assessmentMethod = model.assessmentMethod,
        entityRelatedness = model.entityRelatedness,
        author = model.author,
      )
  }
}
