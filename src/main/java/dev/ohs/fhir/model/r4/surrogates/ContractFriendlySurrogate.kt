/*
 * Converts a Contract.Friendly between the model and its flat serializable form. Its only required
 * field is content, a choice value that ContractFriendlyContentSerializer encodes on its own.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ContractFriendlyContentSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * content has no default, so kotlinx.serialization rejects input that lacks it with a
 * missing-field error.
 */
@Serializable
internal data class ContractFriendlySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractFriendlyContentSerializer::class)
  var content: Contract.Friendly.Content,
) {
  fun toModel(): Contract.Friendly =
    Contract.Friendly(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      content = content,
    )

  companion object {
    // Empty extension lists become null to match the defaults, and toModel maps them back with
    // orEmpty.
    fun fromModel(model: Contract.Friendly): ContractFriendlySurrogate =
      ContractFriendlySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        content = model.content,
      )
  }
}
