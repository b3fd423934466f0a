package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

/**
 * Dynamic values are applied to the resource as part of the generation process.
 */
@Serializable
public data class ActivityDefinitionDynamicValueSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    /**
     * An absolute path to the location in the resource that the dynamic value is applied to.
     */
    public var path: String? = null,
    public var _path: Element? = null,
    /**
     * An expression specifying the value of the customized element.
     */
    public var expression: Expression,
) {
/**
 * Missing extension lists become empty lists. The !! throws if String.of yields null, so a
 * DynamicValue is never built without a path.
 */
fun toModel(): ActivityDefinition.DynamicValue = ActivityDefinition.DynamicValue(
id = this.id, extension = this.extension ?: emptyList(), modifierExtension = this.modifierExtension ?: emptyList(), path = dev.ohs.fhir.model.r5.String.of(value = this.path, element = this._path)!!, expression = this.expression)


companion object {
    // Empty extension lists become null, the reverse of toModel, so null and empty round-trip to
    // the same model. The path is split back into its value and _path.
    fun fromModel(model: ActivityDefinition.DynamicValue): ActivityDefinitionDynamicValueSurrogate = ActivityDefinitionDynamicValueSurrogate(

id = model.id, extension = model.extension.takeIf { it.isNotEmpty() }, modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }, path = model.path.value, _path = model.path.toElement(), expression = model.expression
)
}
}
