/*
 * Converts Contract.Friendly to and from a serializable form whose extension lists are nullable,
 * while content is handled by ContractFriendlyContentSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ContractFriendlyContentSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * content has no default, so it must always be supplied, while id and both lists may be null.
 */
@Serializable
internal data class ContractFriendlySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ContractFriendlyContentSerializer::class) var content: Contract.Friendly.Content,
) {
  fun toModel(): Contract.Friendly {
    // Null extension lists become empty lists, so the model never receives null.
    return Contract.Friendly(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      content = this.content,
    )
  }

  companion object {
    fun fromModel(model: Contract.Friendly): ContractFriendlySurrogate {
      // takeIf reverses toModel: emptyList() becomes null, while a one-element list is kept.
      return ContractFriendlySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        content = model.content,
      )
    }
  }
}
