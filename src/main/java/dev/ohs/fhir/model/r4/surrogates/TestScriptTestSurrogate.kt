/*
 * Converts a TestScript test entry between its model form and a flat serializable form, where each
 * primitive string is split into a raw value and an underscore-prefixed Element that carries its
 * id and extensions, as FHIR JSON does. Lists are null in the surrogate and empty in the model, so
 * empty lists are left out on output and missing ones read back as empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String.Companion.of
import dev.ohs.fhir.model.r4.TestScript
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TestScriptTestActionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptTestSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var description: String? = null,
    var _description: Element? = null,
    var action: List<@Serializable(with = TestScriptTestActionSerializer::class) TestScript.Test.Action>? = null,
) {
    /**
     * Rejoins each value with its matching underscore Element through of, so that extensions on
     * name or description survive a round trip.
     */
    fun toModel(): TestScript.Test {
        return TestScript.Test(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            name = of(name, _name),
            description = of(description, _description),
            action = action ?: emptyList()
        )
    }

    companion object {
        /**
         * Inverse of toModel; a null name leaves both name and _name null.
         */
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
