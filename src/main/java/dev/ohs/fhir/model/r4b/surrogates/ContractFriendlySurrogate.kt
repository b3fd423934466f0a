/*
 * Maps friendly contract terms to and from a serializable form with the same fields, differing
 * only in how extension lists are held. Content uses its own serializer and, having no default,
 * must be present when decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ContractFriendlyContentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractFriendlySurrogate(
  var id: String? = null,
  var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractFriendlyContentSerializer::class)
  var content: Contract.Friendly.Content,
) {
  /**
   * Null extension lists become empty lists for the model.
   */
  fun toModel(): Contract.Friendly {
    return Contract.Friendly(
      id = id,
      `extension` = `extension` ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      content = content,
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, so an empty list and an absent one both come back as an
     * empty list.
     */
    fun fromModel(model: Contract.Friendly): ContractFriendlySurrogate {
      return ContractFriendlySurrogate(
        id = model.id,
        `extension` = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        content = model.content,
      )
    }
  }
}
