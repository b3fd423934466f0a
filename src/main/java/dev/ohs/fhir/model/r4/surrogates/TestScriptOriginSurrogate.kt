/*
 * Converts a TestScript origin between model and serialisable form. It consists of an index
 * primitive with its Element and a Coding profile.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * profile has no default value, unlike every other property here, so kotlinx.serialization rejects
 * input that lacks a profile key with a missing-field error.
 */
@Serializable
internal data class TestScriptOriginSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var index: Int? = null,
  var _index: Element? = null,
  @Serializable(with = CodingSerializer::class)
  var profile: Coding,
) {
  /**
   * index is required: !! throws NullPointerException if Integer.of yields null.
   */
  fun toModel(): TestScript.Origin =
    TestScript.Origin(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      index = Integer.of(index, _index)!!,
      profile = profile,
    )

  companion object {
    // profile is passed through unchanged, and index is split into its value and its Element.
    fun fromModel(model: TestScript.Origin): TestScriptOriginSurrogate =
      TestScriptOriginSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        index = model.index.value,
        _index = model.index.toElement(),
        profile = model.profile,
      )
  }
}
