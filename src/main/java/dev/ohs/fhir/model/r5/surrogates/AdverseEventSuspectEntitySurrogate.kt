/*
 * Mirrors AdverseEvent.SuspectEntity as a serializable shape, with custom serializers for instance
 * and causality. toModel and fromModel convert between the two, mapping between null and empty
 * extension lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdverseEventSuspectEntityCausalitySerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSuspectEntityInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only instance lacks a default, so input without it cannot be decoded.
 */
@Serializable
data class AdverseEventSuspectEntitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = AdverseEventSuspectEntityInstanceSerializer::class)
  var instance: AdverseEvent.SuspectEntity.Instance,
  @Serializable(with = AdverseEventSuspectEntityCausalitySerializer::class)
  var causality: AdverseEvent.SuspectEntity.Causality? = null
) {

  /**
   * orEmpty gives the model non-null lists even when the input had none; id and causality pass
   * through as they are.
   */
  fun toModel() = AdverseEvent.SuspectEntity(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    instance = instance,
    causality = causality
  )

  companion object {
    // An empty extension list becomes null here, and toModel turns it back into an empty list, so
    // a round trip keeps the same content.
    fun fromModel(model: AdverseEvent.SuspectEntity) = AdverseEventSuspectEntitySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      instance = model.instance,
      causality = model.causality
    )
  }
}
