/*
 * Converts a TestScript test to and from a flat form of nullable fields that kotlinx serialization
 * can write and read. Each string field is split into its value and an underscore-prefixed Element
 * sibling, which `toModel` joins back and `fromModel` splits apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestScript
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TestScriptTestActionSerializer
import kotlinx.serialization.Serializable

/**
 * The extension and action lists name their serializers per element, so each item is encoded with
 * the serializer named for its type.
 */
@Serializable
data class TestScriptTestSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var description: String? = null,
    var _description: Element? = null,
    var action: List<@Serializable(TestScriptTestActionSerializer::class) TestScript.Test.Action>? = null
) {
    /**
     * Absent lists become empty lists, so the model never sees null collections.
     */
    fun toModel(): TestScript.Test = TestScript.Test(
        id = this.id,
        extension = this.extension ?: emptyList(),
        modifierExtension = this.modifierExtension ?: emptyList(),
        name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name),
        description = dev.ohs.fhir.model.r4b.String.of(this.description, this._description),
        action = this.action ?: emptyList()
    )

    companion object {
        // Empty lists become null, so an empty list is written the same way as an absent one.
        fun fromModel(model: TestScript.Test): TestScriptTestSurrogate {
            return TestScriptTestSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name?.value,
                _name = model.name?.toElement(),
                description = model.description?.value,
                _description = model.description?.toElement(),
                action = model.action.ifEmpty { null }
            )
        }
    }
}
