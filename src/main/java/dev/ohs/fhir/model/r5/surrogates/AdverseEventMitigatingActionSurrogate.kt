/*
 * Converts an AdverseEvent.MitigatingAction to and from a kotlinx-serializable form, in which
 * extension lists that are empty are stored as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdverseEventMitigatingActionItemSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class AdverseEventMitigatingActionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = AdverseEventMitigatingActionItemSerializer::class)
  var item: AdverseEvent.MitigatingAction.Item,
) {
  /**
   * Null extension lists become empty lists, so the model never receives null for them; item is
   * required here because it has no default.
   */
  public fun toModel(): AdverseEvent.MitigatingAction = AdverseEvent.MitigatingAction(
    id,
    extension.orEmpty(),
    modifierExtension.orEmpty(),
    item,
  )

  public companion object {
    // Empty lists turn into null, the same value a missing field decodes to, which mirrors
    // toModel.
    public fun fromModel(model: AdverseEvent.MitigatingAction): AdverseEventMitigatingActionSurrogate = with(model) {
      AdverseEventMitigatingActionSurrogate(
        id,
        extension.ifEmpty { null },
        modifierExtension.ifEmpty { null },
        item,
      )
    }
  }
}
