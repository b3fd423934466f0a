/*
 * Converts a TestScript.Fixture to and from a flat serializable form. Each Boolean splits into its
 * plain value and an underscore-prefixed Element, and toModel joins the pair back through
 * Boolean.of.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.TestScript
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptFixtureSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var autocreate: Boolean? = null,
  var _autocreate: Element? = null,
  var autodelete: Boolean? = null,
  var _autodelete: Element? = null,
  var resource: Reference? = null,
) {
  companion object {
    /**
     * Empty extension lists are stored as null, and toModel turns null back into an empty list, so
     * a round trip keeps the lists equal.
     */
    fun fromModel(model: TestScript.Fixture): TestScriptFixtureSurrogate =
      TestScriptFixtureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        autocreate = model.autocreate.value,
        _autocreate = model.autocreate.toElement(),
        autodelete = model.autodelete.value,
        _autodelete = model.autodelete.toElement(),
        resource = model.resource,
      )
  }

  /**
   * The !! makes toModel throw a NullPointerException whenever Boolean.of yields null for
   * autocreate or autodelete.
   */
  fun toModel(): TestScript.Fixture =
    TestScript.Fixture(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      autocreate = dev.ohs.fhir.model.r4b.Boolean.of(autocreate, _autocreate)!!,
      autodelete = dev.ohs.fhir.model.r4b.Boolean.of(autodelete, _autodelete)!!,
      resource = resource,
    )
}
