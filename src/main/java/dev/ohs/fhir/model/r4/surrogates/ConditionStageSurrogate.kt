/*
 * Mirrors Condition.Stage as a kotlinx-serializable data class and converts in both directions.
 * The model keeps its three lists non-null, while this class holds them as nullable. fromModel
 * turns empty lists into null, and toModel turns null back into empty lists, so an empty list
 * survives a round trip as empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so input that lacks a key still decodes. Extension, Reference and
 * CodeableConcept values are encoded through their own serializers.
 */
@Serializable
internal data class ConditionStageSurrogate(

  var id: kotlin.String? = null,

  var extension: kotlin.collections.List<
    @Serializable(with = ExtensionSerializer::class)
    dev.ohs.fhir.model.r4.Extension
  >? = null,

  var modifierExtension: kotlin.collections.List<
    @Serializable(with = ExtensionSerializer::class)
    dev.ohs.fhir.model.r4.Extension
  >? = null,

  @Serializable(with = dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer::class)
  var summary: dev.ohs.fhir.model.r4.CodeableConcept? = null,

  var assessment: kotlin.collections.List<
    @Serializable(with = ReferenceSerializer::class)
    dev.ohs.fhir.model.r4.Reference
  >? = null,

  @Serializable(with = dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer::class)
  var type: dev.ohs.fhir.model.r4.CodeableConcept? = null,

  ) {
  fun toModel() : dev.ohs.fhir.model.r4.Condition.Stage {
    // Arguments are positional, so their order must match the Stage constructor's parameter order.
    return dev.ohs.fhir.model.r4.Condition.Stage(
      this.id,
      this.extension ?: listOf(),
      this.modifierExtension ?: listOf(),
      this.summary,
      this.assessment ?: listOf(),
      this.type,
    )
  }

  companion object {
    /**
     * For example, a model with an empty assessment list gives assessment = null here.
     */
    fun fromModel(model: dev.ohs.fhir.model.r4.Condition.Stage) : ConditionStageSurrogate {
      return ConditionStageSurrogate(
        model.id,
        if (model.extension.isNotEmpty()) model.extension else null,
        if (model.modifierExtension.isNotEmpty()) model.modifierExtension else null,
        model.summary,
        if (model.assessment.isNotEmpty()) model.assessment else null,
        model.type,
      )
    }
  }
}
