/*
 * Converts a charge item performer between its serialized form and the model class. Here, null
 * lists stand for absent arrays, while the model holds non-null lists. fromModel turns empty lists
 * into null, and toModel turns null back into empty lists. All other fields pass through
 * unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ChargeItem
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * actor has no default, so kotlinx.serialization rejects input that lacks it. Every other field
 * may be missing.
 */
@Serializable
internal data class ChargeItemPerformerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<
      @Serializable(with = ExtensionSerializer::class)
      Extension,
    >? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  var function: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var actor: Reference,
) {
  fun toModel(): ChargeItem.Performer {
    return ChargeItem.Performer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      function = function,
      actor = actor,
    )
  }

  companion object {
    /**
     * Example: an empty extension list becomes null here, and toModel later restores it as an
     * empty list.
     */
    fun fromModel(model: ChargeItem.Performer): ChargeItemPerformerSurrogate {
      return ChargeItemPerformerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        function = model.function,
        actor = model.actor,
      )
    }
  }
}
