/*
 * Converts an adverse event's suspect entity between the domain model and a flat serializable
 * form. Lists that are missing become empty lists on the way in, and empty lists become null on
 * the way out, so both encode alike.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AdverseEvent
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.AdverseEventSuspectEntityCausalitySerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Instance is the only field without a default, so decoding fails when it is absent; each list
 * element uses its own serializer.
 */
@Serializable
public data class AdverseEventSuspectEntitySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var instance: Reference,
  public var causality:
    List<@Serializable(with = AdverseEventSuspectEntityCausalitySerializer::class) AdverseEvent.SuspectEntity.Causality>? =
    null,
) {
  /**
   * The null-to-empty mapping means the model never holds null lists.
   */
  public fun toModel(): AdverseEvent.SuspectEntity {
    return AdverseEvent.SuspectEntity(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      instance = this.instance,
      causality = this.causality ?: emptyList(),
    )
  }

  public companion object {
    /**
     * An empty causality list becomes null here and returns as empty through toModel, so the round
     * trip keeps its meaning.
     */
    public fun fromModel(`model`: AdverseEvent.SuspectEntity): AdverseEventSuspectEntitySurrogate {
      return AdverseEventSuspectEntitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        instance = model.instance,
        causality = model.causality.takeIf { it.isNotEmpty() },
      )
    }
  }
}
